// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public class TntBlock extends Block {
	public TntBlock(Properties properties) { super(properties); }
	public static boolean prime(Level level, BlockPos pos) {
		// The entity is built even on the client, and no fuse sound or game event follows, unlike
		// Minecraft.
		PrimedTnt tnt = EntityType.TNT.create(level);
		tnt.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
		return !level.isClientSide() && level.addFreshEntity(tnt);
	}
}
