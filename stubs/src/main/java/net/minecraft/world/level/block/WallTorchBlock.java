// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.state.properties.*;

import java.util.Map;

public class WallTorchBlock extends TorchBlock {
	public static final MapCodec<WallTorchBlock> CODEC = simpleCodec(WallTorchBlock.class);
	public static final Property<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public WallTorchBlock(SimpleParticleType flameParticle, Properties properties) {
		super(flameParticle, properties);
		registerDefaultState(Map.of(FACING, Direction.NORTH));
	}
	public MapCodec<? extends WallTorchBlock> codec() { return CODEC; }
}
