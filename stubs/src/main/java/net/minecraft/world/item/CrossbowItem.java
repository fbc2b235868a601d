// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		ChargedProjectiles charged = stack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
		if (charged == null || charged.isEmpty()) {
			player.startUsingItem(hand);
		} else if (level instanceof ServerLevel serverLevel) {
			shoot(serverLevel, player, stack, charged.items(), 3.15F, true);
		}
		return InteractionResult.CONSUME;
	}
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		// The charge time is a fixed 25 ticks, while Minecraft shortens it with Quick Charge.
		boolean charged = getUseDuration(stack, entity) - timeLeft >= 25;
		if (charged) {
			stack.set(DataComponents.CHARGED_PROJECTILES, new ChargedProjectiles(draw(stack, entity.getProjectile(stack), entity)));
		}
		return charged;
	}
}
