package com.velberen.client;

import com.velberen.VelbeRen;
import com.velberen.client.mixin.RangeSelectItemModelPropertiesAccessor;
import com.velberen.client.property.TorchCrossbowLoadedProperty;
import com.velberen.client.property.TorchLoadedProperty;
import com.velberen.client.renderer.TorchProjectileRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class VelbeRenClient implements ClientModInitializer {

	/**
	 * Client-only setup: gives the thrown torch entity a renderer so it is drawn, and registers
	 * the bow and crossbow torch model properties.
	 */
	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(VelbeRen.TORCH_PROJECTILE, TorchProjectileRenderer::new);
		RangeSelectItemModelPropertiesAccessor.getID_MAPPER()
				.put(VelbeRen.id("torch_loaded"), TorchLoadedProperty.MAP_CODEC)
				.put(VelbeRen.id("torch_crossbow_loaded"), TorchCrossbowLoadedProperty.MAP_CODEC);
	}
}
