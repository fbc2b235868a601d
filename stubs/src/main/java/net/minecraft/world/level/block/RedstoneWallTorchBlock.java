// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;

import java.util.Map;

public class RedstoneWallTorchBlock extends RedstoneTorchBlock {
	public static final MapCodec<RedstoneWallTorchBlock> CODEC = simpleCodec(RedstoneWallTorchBlock.class);
	/**
	 * Only facing is set, while Minecraft also defaults lit to true.
	 */
	public RedstoneWallTorchBlock(Properties properties) { super(properties); registerDefaultState(Map.of(WallTorchBlock.FACING, Direction.NORTH)); }
	public MapCodec<RedstoneWallTorchBlock> codec() { return CODEC; }
}
