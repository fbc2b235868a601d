// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

/**
 * Unlike Minecraft's redstone torch, this one has no lit state and gives no power.
 */
public class RedstoneTorchBlock extends Block {
	public static final MapCodec<RedstoneTorchBlock> CODEC = simpleCodec(RedstoneTorchBlock.class);
	public RedstoneTorchBlock(Properties properties) { super(properties); }
	public MapCodec<? extends RedstoneTorchBlock> codec() { return CODEC; }
}
