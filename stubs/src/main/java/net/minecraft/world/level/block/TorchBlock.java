// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.particles.SimpleParticleType;

public class TorchBlock extends Block {
	public static final MapCodec<TorchBlock> CODEC = simpleCodec(TorchBlock.class);
	/**
	 * The flame particle is dropped, while Minecraft's torch keeps it to spawn flames.
	 */
	public TorchBlock(SimpleParticleType flameParticle, Properties properties) { super(properties); }
	public MapCodec<? extends TorchBlock> codec() { return CODEC; }
}
