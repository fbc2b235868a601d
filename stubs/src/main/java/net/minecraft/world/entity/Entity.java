// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int nextId;
	public float xRotO, yRotO;
	public int tickCount;
	private final int id = ++nextId;
	private final EntityType<?> type;
	private final Level level;
	private double x, y, z;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float xRot, yRot;
	private int remainingFireTicks;
	private boolean removed;
	protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
	public void tick() {
		xRotO = xRot;
		yRotO = yRot;
		tickCount++;
		remainingFireTicks = Math.max(0, remainingFireTicks - 1);
	}
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public int getId() { return id; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public double getEyeY() { return y + type.height() * 0.85; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public float getXRot() { return xRot; }
	public float getXRot(float partialTick) { return Mth.lerp(partialTick, xRotO, xRot); }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public float getYRot() { return yRot; }
	public float getYRot(float partialTick) { return Mth.lerp(partialTick, yRotO, yRot); }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	public boolean hurt(DamageSource source, float amount) { return false; }
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }
	public boolean canBeHitByProjectile() { return !removed; }
	/**
	 * Only subclass data is written here, while Minecraft also saves position, motion, rotation
	 * and other base fields.
	 */
	public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
	public void load(ValueInput input) { readAdditionalSaveData(input); }
	protected void addAdditionalSaveData(ValueOutput output) {}
	protected void readAdditionalSaveData(ValueInput input) {}
}
