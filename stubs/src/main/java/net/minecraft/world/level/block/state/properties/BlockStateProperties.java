// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final Property<Boolean> LIT = new Property<>("lit", Boolean::valueOf), WATERLOGGED = new Property<>("waterlogged", Boolean::valueOf);
	/**
	 * Also parses up and down, unlike Minecraft's horizontal-only facing.
	 */
	public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", name -> Direction.valueOf(name.toUpperCase()));
}
