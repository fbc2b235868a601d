// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import net.minecraft.world.item.*;

import java.util.List;

public record ChargedProjectiles(List<ItemStack> items) {
	public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());
	public boolean contains(Item item) { return items.stream().anyMatch(stack -> stack.is(item)); }
	public boolean isEmpty() { return items.isEmpty(); }
}
