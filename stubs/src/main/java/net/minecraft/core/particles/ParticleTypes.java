// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType FLAME = new SimpleParticleType(), SOUL_FIRE_FLAME = new SimpleParticleType(),
			COPPER_FIRE_FLAME = new SimpleParticleType(), SOUL = new SimpleParticleType(), SMOKE = new SimpleParticleType();
}
