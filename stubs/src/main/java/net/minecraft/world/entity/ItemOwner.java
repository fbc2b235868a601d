// Stand-in for Minecraft.
package net.minecraft.world.entity;

public interface ItemOwner {
	default LivingEntity asLivingEntity() { return null; }
}
