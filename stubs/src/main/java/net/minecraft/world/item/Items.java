// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
	/**
	 * Torches are plain Items; Minecraft makes them block items.
	 */
	public static final Item AIR = register("air", new Item()), TORCH = register("torch", new Item()), SOUL_TORCH = register("soul_torch", new Item()),
			COPPER_TORCH = register("copper_torch", new Item()), REDSTONE_TORCH = register("redstone_torch", new Item()), ARROW = register("arrow", new Item()),
			BOW = register("bow", new BowItem()), CROSSBOW = register("crossbow", new CrossbowItem());
	private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(id), item); }
}
