// Stand-in for Minecraft: enchantment levels by name in ENCHANTMENTS.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static int getItemEnchantmentLevel(String name, ItemStack stack) { return stack.has(DataComponents.ENCHANTMENTS) ? stack.get(DataComponents.ENCHANTMENTS).getOrDefault(name, 0) : 0; }
	/**
	 * Ignores the level and the ammo, reading only the weapon's piercing level.
	 */
	public static int getPiercingCount(ServerLevel level, ItemStack weapon, ItemStack ammo) { return getItemEnchantmentLevel("piercing", weapon); }
}
