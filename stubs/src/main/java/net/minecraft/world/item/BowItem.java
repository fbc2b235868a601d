// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
	/**
	 * Starts drawing even without ammo, while Minecraft's bow fails outside creative when no arrow
	 * is found.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) { player.startUsingItem(hand); return InteractionResult.CONSUME; }
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		float seconds = (getUseDuration(stack, entity) - timeLeft) / 20F, power = Math.min(1, (seconds * seconds + seconds * 2) / 3);
		if (power >= 0.1F && level instanceof ServerLevel serverLevel) {
			shoot(serverLevel, entity, stack, draw(stack, entity.getProjectile(stack), entity), power * 3, power == 1);
		}
		return power >= 0.1F;
	}
}
