// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class Registries {
	/**
	 * Parent is null; Minecraft uses the root registry.
	 */
	public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = new ResourceKey<>(null, Identifier.withDefaultNamespace("entity_type"));
	public static final ResourceKey<Registry<Block>> BLOCK = new ResourceKey<>(null, Identifier.withDefaultNamespace("block"));
}
