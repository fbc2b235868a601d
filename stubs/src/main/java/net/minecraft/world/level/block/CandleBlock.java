// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

import java.util.Map;

public class CandleBlock extends Block {
	public static final Property<Boolean> LIT = BlockStateProperties.LIT;
	/**
	 * The default state lacks Minecraft's candle count property.
	 */
	public CandleBlock(Properties properties) { super(properties); registerDefaultState(Map.of(LIT, false, BlockStateProperties.WATERLOGGED, false)); }
	public static boolean canLight(BlockState state) { return state.getBlock() instanceof CandleBlock && !state.getValue(LIT) && !state.getValue(BlockStateProperties.WATERLOGGED); }
}
