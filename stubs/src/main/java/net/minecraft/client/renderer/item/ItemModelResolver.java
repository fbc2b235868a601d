// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;

public class ItemModelResolver {
	/**
	 * Stores stack; Minecraft resolves its model.
	 */
	public void updateForNonLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Entity entity) { state.item = stack; }
}
