// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected EntityRenderer(EntityRendererProvider.Context context) {}
	public abstract S createRenderState();
	public abstract void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera);
	/**
	 * Fixed light only; Minecraft reads the entity's position and light.
	 */
	public void extractRenderState(T entity, S state, float partialTick) { state.lightCoords = 0xF000F0; }
}
