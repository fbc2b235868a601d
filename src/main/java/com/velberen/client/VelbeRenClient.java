package com.velberen.client;

import com.velberen.VelbeRen;
import com.velberen.client.renderer.TorchProjectileRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class VelbeRenClient implements ClientModInitializer {

	/**
	 * Client-only setup: gives the thrown torch entity a renderer so it is drawn.
	 */
	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(VelbeRen.TORCH_PROJECTILE, TorchProjectileRenderer::new);
	}
}
