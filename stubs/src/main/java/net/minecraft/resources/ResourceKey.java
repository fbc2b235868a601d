// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/**
 * Value record; Minecraft interns keys.
 */
public record ResourceKey<T>(Identifier registry, Identifier identifier) {
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) { return new ResourceKey<>(registry.identifier, id); }
}
