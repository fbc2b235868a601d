// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ChargedProjectiles;

import java.util.Map;

public class DataComponents {
	public static final DataComponentType<Boolean> INTANGIBLE_PROJECTILE = new DataComponentType<>();
	public static final DataComponentType<ChargedProjectiles> CHARGED_PROJECTILES = new DataComponentType<>();
	/**
	 * Minecraft's ENCHANTMENTS holds ItemEnchantments, not a map.
	 */
	public static final DataComponentType<Map<String, Integer>> ENCHANTMENTS = new DataComponentType<>();
}
