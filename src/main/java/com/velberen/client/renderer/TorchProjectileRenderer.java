/*
 * Renders a thrown torch by copying, each frame, the entity's pitch and yaw and its carried item
 * into a reusable State, then rotating a pushed pose and submitting the item model.
 * extractRenderState must run before submit, because submit reads nothing from the entity itself.
 */
package com.velberen.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.velberen.entity.TorchProjectileEntity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Draws the torch item a thrown torch carries, pointing along its flight.
 */
public class TorchProjectileRenderer extends EntityRenderer<TorchProjectileEntity, TorchProjectileRenderer.State> {
    /**
     * Taken from the provider context once and reused for every entity this renderer draws.
     */
    private final ItemModelResolver itemModelResolver;

    public TorchProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(TorchProjectileEntity entity, State state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.xRot = entity.getXRot(partialTick);
        state.yRot = entity.getYRot(partialTick);
        // Fills state.item in place with the model for the carried stack, shown as it would be
        // lying on the ground.
        itemModelResolver.updateForNonLiving(state.item, entity.getItem(), ItemDisplayContext.GROUND, entity);
    }

    // The upright torch is tipped by 90 degrees less the pitch, then turned by the yaw.
    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // Pushing keeps these rotations away from whatever is drawn after this entity; popPose
        // below undoes them.
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(state.yRot));
        // For level flight, a pitch of 0 gives a 90 degree tip, which lays the upright torch flat.
        poseStack.mulPose(Axis.XP.rotationDegrees(90.0F - state.xRot));
        state.item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
    }

    public static class State extends EntityRenderState {
        public final ItemStackRenderState item = new ItemStackRenderState();
        public float xRot;
        public float yRot;
    }
}
