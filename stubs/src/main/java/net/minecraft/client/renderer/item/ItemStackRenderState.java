// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
	ItemStack item = ItemStack.EMPTY;
	/**
	 * Records item and rotation; Minecraft submits models.
	 */
	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) { collector.items.add(new SubmitNodeCollector.Submitted(item, poseStack.rotation())); }
}
