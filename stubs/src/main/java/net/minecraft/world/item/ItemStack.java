// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;

import java.util.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	private int count;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public ItemStack copyWithCount(int count) { ItemStack copy = new ItemStack(getItem(), count); copy.components.putAll(components); return copy; }
	/**
	 * The amount is not capped at the count, unlike Minecraft's split.
	 */
	public ItemStack split(int amount) { ItemStack taken = copyWithCount(amount); count -= amount; return taken; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public boolean is(Item other) { return getItem() == other; }
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
	public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
}
