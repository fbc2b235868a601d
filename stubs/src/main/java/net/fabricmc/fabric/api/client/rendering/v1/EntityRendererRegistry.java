// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;

import java.util.*;

public class EntityRendererRegistry {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	public static <E extends Entity> void register(EntityType<? extends E> type, EntityRendererProvider<E> provider) { PROVIDERS.put(type, provider); }
}
