// Stand-in for Minecraft: a block with no collision stays on a solid block behind or below it.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import java.util.Objects;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { Objects.requireNonNull(properties.id, "Block id not set"); this.properties = properties; }
	protected boolean canSurvive(BlockState state, Level level, BlockPos pos) {
		Direction support = state.values().containsKey(BlockStateProperties.HORIZONTAL_FACING) ? state.getValue(BlockStateProperties.HORIZONTAL_FACING).getOpposite() : Direction.DOWN;
		// Minecraft's default canSurvive returns true, but here every block without collision
		// needs support.
		return properties.hasCollision || level.getBlockState(pos.relative(support)).blocksMotion();
	}
	public static class Properties {
		ResourceKey<Block> id;
		boolean hasCollision = true, replaceable;
		public static Properties of() { return new Properties(); }
		public Properties noCollision() { hasCollision = false; return this; }
		public Properties replaceable() { replaceable = true; return this; }
		public Properties noLootTable() { return this; }
		public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
		/**
		 * Copies only collision and replaceability, not every setting as Minecraft does.
		 */
		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties copy = of();
			copy.hasCollision = block.properties.hasCollision;
			copy.replaceable = block.properties.replaceable;
			return copy;
		}
	}
}
