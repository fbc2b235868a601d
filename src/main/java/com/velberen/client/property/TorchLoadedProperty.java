/*
 * Numeric item-model property for a bow-like item that reports which torch sits in the off hand
 * while this exact stack is being drawn. Any other case, including a null or non-living owner,
 * gives 0.
 */
package com.velberen.client.property;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.Nullable;

public class TorchLoadedProperty implements RangeSelectItemModelProperty {

	public static final MapCodec<TorchLoadedProperty> MAP_CODEC = MapCodec.unit(new TorchLoadedProperty());
	public static final float VALUE_NONE = 0.0f;
	public static final float VALUE_TORCH = 0.5f;
	public static final float VALUE_COPPER = 0.6f;
	public static final float VALUE_SOUL_TORCH = 0.7f;
	public static final float VALUE_REDSTONE = 0.9f;

	@Override
	public float get(ItemStack itemStack, @Nullable ClientLevel level, @Nullable ItemOwner owner, int seed) {
		// The owner is null when the stack is rendered without a holder, and asLivingEntity can
		// also yield null; both cases report no torch.
		LivingEntity entity = owner == null ? null : owner.asLivingEntity();
		if (entity == null) {
			return VALUE_NONE;
		}
		// Identity comparison: the value is nonzero only while the entity is actively using this
		// very stack, not an equal copy.
		if (entity.isUsingItem() && entity.getUseItem() == itemStack) {
			ItemStack offhand = entity.getItemInHand(InteractionHand.OFF_HAND);
			if (offhand.is(Items.SOUL_TORCH)) {
				return VALUE_SOUL_TORCH;
			}
			if (offhand.is(Items.REDSTONE_TORCH)) {
				return VALUE_REDSTONE;
			}
			if (offhand.is(Items.TORCH)) {
				return VALUE_TORCH;
			}
			// Copper is matched by registry path alone, so any item whose path is "copper_torch",
			// whatever its namespace, counts; it is checked after soul, redstone and plain.
			String itemName = BuiltInRegistries.ITEM.getKey(offhand.getItem()).getPath();
			if (itemName.equals("copper_torch")) {
				return VALUE_COPPER;
			}
		}
		return VALUE_NONE;
	}

	@Override
	public MapCodec<TorchLoadedProperty> type() {
		return MAP_CODEC;
	}
}
