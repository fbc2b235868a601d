// Stand-in for Minecraft: moves in ten steps a tick, hitting what it touches.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.*;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

import java.util.List;

public abstract class Projectile extends Entity {
	private Entity owner;
	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
	public void setOwner(Entity owner) { this.owner = owner; }
	protected boolean canHitEntity(Entity entity) { return entity.canBeHitByProjectile() && entity != owner; }
	public boolean canBeHitByProjectile() { return false; }
	protected void onHitBlock(BlockHitResult hitResult) {}
	protected void onHitEntity(EntityHitResult hitResult) {}
	protected abstract void updateRotation();
	/**
	 * No random inaccuracy is added, unlike Minecraft's shoot, which takes an inaccuracy argument.
	 */
	public void shoot(double x, double y, double z, float velocity) {
		Vec3 movement = new Vec3(x, y, z).scale(velocity / new Vec3(x, y, z).length());
		setDeltaMovement(movement);
		setYRot(yRotO = (float) (Mth.atan2(movement.x, movement.z) * 180 / Mth.PI));
		setXRot(xRotO = (float) (Mth.atan2(movement.y, movement.horizontalDistance()) * 180 / Mth.PI));
	}
	public void tick() {
		super.tick();
		Vec3 step = getDeltaMovement().scale(0.1);
		for (int i = 0; i < 10 && !isRemoved(); i++) {
			BlockPos from = BlockPos.containing(getX(), getY(), getZ());
			setPos(getX() + step.x, getY() + step.y, getZ() + step.z);
			for (Entity entity : List.copyOf(level().getEntities())) {
				double reach = (entity.getType().width() + getType().width()) / 2;
				if (!isRemoved() && Math.abs(getX() - entity.getX()) <= reach && Math.abs(getZ() - entity.getZ()) <= reach && getY() >= entity.getY() - reach
						&& getY() <= entity.getY() + entity.getType().height() && canHitEntity(entity)) {
					onHitEntity(new EntityHitResult(entity));
				}
			}
			BlockPos to = BlockPos.containing(getX(), getY(), getZ());
			for (Direction face : Direction.values()) {
				if (!isRemoved() && to.relative(face).equals(from) && level().getBlockState(to).blocksMotion()) {
					onHitBlock(new BlockHitResult(face, to));
					return;
				}
			}
		}
		// Drag and gravity are the same for every projectile here, while Minecraft varies gravity
		// by projectile type.
		setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -0.03, 0));
		updateRotation();
	}
	protected static float lerpRotation(float current, float target) {
		while (target - current < -180) {
			current -= 360;
		}
		while (target - current >= 180) {
			current += 360;
		}
		return Mth.lerp(0.2F, current, target);
	}
}
