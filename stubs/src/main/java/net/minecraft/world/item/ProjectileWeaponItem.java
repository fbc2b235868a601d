// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import java.util.*;
import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
	public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
	public static ItemStack getHeldProjectile(LivingEntity entity, Predicate<ItemStack> valid) {
		ItemStack offhand = entity.getItemInHand(InteractionHand.OFF_HAND), mainhand = entity.getItemInHand(InteractionHand.MAIN_HAND);
		return valid.test(offhand) ? offhand : valid.test(mainhand) ? mainhand : ItemStack.EMPTY;
	}
	protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
		List<ItemStack> shots = new ArrayList<>();
		ItemStack intangible = ammo.copyWithCount(1);
		intangible.set(DataComponents.INTANGIBLE_PROJECTILE, true);
		for (int i = 0; !intangible.isEmpty() && i <= 2 * EnchantmentHelper.getItemEnchantmentLevel("multishot", weapon); i++) {
			shots.add(i > 0 || shooter.hasInfiniteMaterials() ? intangible.copyWithCount(1) : ammo.split(1));
		}
		return shots;
	}
	protected void shoot(ServerLevel level, LivingEntity shooter, ItemStack weapon, List<ItemStack> shots, float velocity, boolean isCrit) {
		for (int i = 0; i < shots.size(); i++) {
			Projectile projectile = createProjectile(level, shooter, weapon, shots.get(i), isCrit);
			double pitch = Math.toRadians(shooter.getXRot()), yaw = Math.toRadians(shooter.getYRot() + (i + 1) / 2 * (i % 2 == 1 ? -10 : 10));
			// Shots get no random inaccuracy, unlike Minecraft.
			projectile.shoot(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch), velocity);
			level.addFreshEntity(projectile);
		}
	}
	protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit) {
		// Minecraft builds an arrow entity here, while this stub throws.
		throw new UnsupportedOperationException("The stand-in host has no arrows to shoot " + projectile);
	}
}
