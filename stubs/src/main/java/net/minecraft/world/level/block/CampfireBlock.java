// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

import java.util.Map;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class CampfireBlock extends Block {
	/**
	 * The default state lacks the facing and signal fire properties of Minecraft's campfire.
	 */
	public CampfireBlock(Properties properties) { super(properties); registerDefaultState(Map.of(LIT, true, WATERLOGGED, false)); }
	public static boolean canLight(BlockState state) { return state.getBlock() instanceof CampfireBlock && !state.getValue(LIT) && !state.getValue(WATERLOGGED); }
}
