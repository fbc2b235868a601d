// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.*;

import java.util.*;

public class Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// Duplicates overwrite silently; Minecraft's registries reject a repeated id.
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.identifier(), value); }
	public Identifier getKey(T value) { return byValue.get(value); }
	public T getValue(Identifier id) { return byId.get(id); }
	public Set<Identifier> keySet() { return byId.keySet(); }
}
