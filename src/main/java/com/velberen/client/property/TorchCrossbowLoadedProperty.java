/*
 * Numeric item-model property that reports which kind of torch a crossbow stack holds. It reads
 * the stack's charged-projectiles component and maps the kind to a fixed float that a range-select
 * model can switch on.
 */
package com.velberen.client.property;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;

import org.jspecify.annotations.Nullable;

public class TorchCrossbowLoadedProperty implements RangeSelectItemModelProperty {

	/**
	 * The property has no fields, so a unit codec always decodes to this one shared instance.
	 */
	public static final MapCodec<TorchCrossbowLoadedProperty> MAP_CODEC = MapCodec
			.unit(new TorchCrossbowLoadedProperty());
	/**
	 * The gaps between the values let range thresholds separate each kind, for example 0.55 sits
	 * between a plain torch and copper.
	 */
	public static final float VALUE_NONE = 0.0f;
	public static final float VALUE_TORCH = 0.5f;
	public static final float VALUE_COPPER = 0.6f;
	public static final float VALUE_SOUL_TORCH = 0.7f;
	public static final float VALUE_REDSTONE = 0.9f;

	@Override
	public float get(ItemStack itemStack, @Nullable ClientLevel level, @Nullable ItemOwner owner, int seed) {
		ChargedProjectiles projectiles = itemStack.get(DataComponents.CHARGED_PROJECTILES);
		// A stack with no component or an empty one, such as an unloaded crossbow, reports 0.
		if (projectiles == null || projectiles.isEmpty()) {
			return VALUE_NONE;
		}
		// Checks run soul, redstone, copper, then plain, so a crossbow holding several kinds
		// reports the first match; soul plus plain gives 0.7.
		if (projectiles.contains(Items.SOUL_TORCH)) {
			return VALUE_SOUL_TORCH;
		}
		if (projectiles.contains(Items.REDSTONE_TORCH)) {
			return VALUE_REDSTONE;
		}

		if (projectiles.contains(Items.COPPER_TORCH)) {
			return VALUE_COPPER;
		}
		if (projectiles.contains(Items.TORCH)) {
			return VALUE_TORCH;
		}
		return VALUE_NONE;
	}

	@Override
	public MapCodec<TorchCrossbowLoadedProperty> type() {
		return MAP_CODEC;
	}
}
