// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.List;

public record BlockPos(int x, int y, int z) {
	/**
	 * Encodes as three longs; Minecraft's codec uses an int stream.
	 */
	public static final Codec<BlockPos> CODEC = Codec.LONG.listOf().xmap(list -> new BlockPos(list.get(0).intValue(), list.get(1).intValue(), list.get(2).intValue()),
			pos -> List.of((long) pos.x, (long) pos.y, (long) pos.z));
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public BlockPos immutable() { return this; }
	public BlockPos relative(Direction direction) { return new BlockPos(x + direction.x, y + direction.y, z + direction.z); }
}
