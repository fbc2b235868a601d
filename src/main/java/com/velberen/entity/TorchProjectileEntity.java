package com.velberen.entity;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;

/**
 * Thrown torch that places a torch block where it lands and ignites or damages the entities it
 * hits.
 */
public class TorchProjectileEntity extends ThrowableItemProjectile {

    /**
     * 200 ticks is 10 seconds at 20 ticks per second.
     */
    private static final int TEMPORARY_LIFETIME_TICKS = 200;
    private int pierceLevel = 0;
    /**
     * Left null until the first hit with piercing; it holds the ids of entities already hit.
     */
    private IntOpenHashSet piercingIgnoreEntityIds;
    private boolean temporary = false;

    public TorchProjectileEntity(EntityType<? extends net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile> entityType, net.minecraft.world.level.Level level) {
        super(entityType, level);
    }

    private boolean fullDraw = false;

    public void setFullDraw(boolean fullDraw) {
        this.fullDraw = fullDraw;
    }

    public boolean isFullDraw() {
        return fullDraw;
    }

    /**
     * Points the projectile along its velocity, converting radians to degrees. Example: movement
     * (0, 1, 1) gives pitch 45 degrees.
     */
    @Override
    protected void updateRotation() {
        net.minecraft.world.phys.Vec3 movement = getDeltaMovement();
        double horizontalLength = movement.horizontalDistance();
        setXRot(lerpRotation(getXRot(), (float) (net.minecraft.util.Mth.atan2(movement.y, horizontalLength) * 180.0 / net.minecraft.util.Mth.PI)));
        setYRot(lerpRotation(getYRot(), (float) (net.minecraft.util.Mth.atan2(movement.x, movement.z) * 180.0 / net.minecraft.util.Mth.PI)));
        if (level().isClientSide()) {
            System.out.println("[TorchDebug] tick=" + tickCount + " xRot=" + getXRot() + " xRotO=" + xRotO + " yRot=" + getYRot() + " yRotO=" + yRotO + " movement=" + movement);
        }
    }

    @Override
    protected net.minecraft.world.item.Item getDefaultItem() {
        return net.minecraft.world.item.Items.TORCH;
    }

    public void setPierceLevel(int pierceLevel) {
        this.pierceLevel = pierceLevel;
    }

    public int getPierceLevel() {
        return pierceLevel;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public boolean isTemporary() {
        return temporary;
    }

    private boolean isSoulTorch() {
        return getItem().is(net.minecraft.world.item.Items.SOUL_TORCH);
    }

    private boolean isCopperTorch() {
        return getItem().is(net.minecraft.world.item.Items.COPPER_TORCH);
    }

    private boolean isRedstoneTorch() {
        return getItem().is(net.minecraft.world.item.Items.REDSTONE_TORCH);
    }

    /**
     * Runs on the server only. Every branch discards the projectile once a block is hit.
     */
    @Override
    protected void onHitBlock(net.minecraft.world.phys.BlockHitResult hitResult) {
        super.onHitBlock(hitResult);
        net.minecraft.world.level.Level level = level();
        if (!level.isClientSide()) {
            net.minecraft.core.BlockPos hitPos = hitResult.getBlockPos();
            net.minecraft.world.level.block.state.BlockState hitState = level.getBlockState(hitPos);
            // TNT is primed and removed only if priming succeeds. Either way the torch is
            // consumed, with no placement and no drop.
            if (hitState.getBlock() instanceof net.minecraft.world.level.block.TntBlock) {
                if (net.minecraft.world.level.block.TntBlock.prime(level, hitPos)) {
                    level.setBlock(hitPos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 11);
                }
                discard();
                return;
            }
            // The torch goes into the neighbouring cell on the face that was hit.
            net.minecraft.core.BlockPos placePos = hitPos.relative(hitResult.getDirection());
            net.minecraft.core.Direction direction = hitResult.getDirection();

            net.minecraft.world.level.block.Block floorBlock;
            net.minecraft.world.level.block.Block wallBlock;
            if (isSoulTorch()) {
                floorBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_SOUL_TORCH
                        : net.minecraft.world.level.block.Blocks.SOUL_TORCH;
                wallBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_SOUL_WALL_TORCH
                        : net.minecraft.world.level.block.Blocks.SOUL_WALL_TORCH;
            } else if (isRedstoneTorch()) {
                floorBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_REDSTONE_TORCH
                        : net.minecraft.world.level.block.Blocks.REDSTONE_TORCH;
                wallBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_REDSTONE_WALL_TORCH
                        : net.minecraft.world.level.block.Blocks.REDSTONE_WALL_TORCH;
            } else if (isCopperTorch()) {
                floorBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_COPPER_TORCH
                        : net.minecraft.world.level.block.Blocks.COPPER_TORCH;
                wallBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_COPPER_WALL_TORCH
                        : net.minecraft.world.level.block.Blocks.COPPER_WALL_TORCH;
            } else {
                floorBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_TORCH
                        : net.minecraft.world.level.block.Blocks.TORCH;
                wallBlock = temporary
                        ? com.velberen.VelbeRen.TEMPORARY_WALL_TORCH
                        : net.minecraft.world.level.block.Blocks.WALL_TORCH;
            }

            boolean placed = false;
            // A top face places a standing torch, a side face places a wall torch facing away from
            // that face, and a bottom face never places anything.
            if (direction == net.minecraft.core.Direction.UP) {
                net.minecraft.world.level.block.state.BlockState torchState = floorBlock.defaultBlockState();
                if (level.getBlockState(placePos).canBeReplaced() && torchState.canSurvive(level, placePos)) {
                    level.setBlockAndUpdate(placePos, torchState);
                    placed = true;
                }
            } else if (direction != net.minecraft.core.Direction.DOWN) {
                net.minecraft.world.level.block.state.BlockState wallTorchState = wallBlock.defaultBlockState().setValue(net.minecraft.world.level.block.WallTorchBlock.FACING, direction);
                if (level.getBlockState(placePos).canBeReplaced() && wallTorchState.canSurvive(level, placePos)) {
                    level.setBlockAndUpdate(placePos, wallTorchState);
                    placed = true;
                }
            }
            if (placed) {
                if (temporary && level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                    // The state is read back after placement so the tracker records exactly what
                    // was set.
                    com.velberen.TemporaryTorchTracker.schedule(serverLevel, placePos, level.getBlockState(placePos), TEMPORARY_LIFETIME_TICKS);
                }
            } else if (!temporary) {
                net.minecraft.world.level.block.Block.popResource(level, placePos, new net.minecraft.world.item.ItemStack(getItem().getItem()));
            }
            discard();
        }
    }

    /**
     * Entities already pierced are excluded, so one projectile never hits the same entity twice.
     */
    @Override
    protected boolean canHitEntity(net.minecraft.world.entity.Entity entity) {
        return super.canHitEntity(entity)
                && (piercingIgnoreEntityIds == null || !piercingIgnoreEntityIds.contains(entity.getId()));
    }

    @Override
    protected void onHitEntity(net.minecraft.world.phys.EntityHitResult hitResult) {
        super.onHitEntity(hitResult);
        if (!level().isClientSide()) {
            net.minecraft.world.entity.Entity target = hitResult.getEntity();
            // The projectile affects pierceLevel + 1 entities. Example: with pierceLevel 1, two
            // targets are hit, and the third contact discards it with no effect.
            if (pierceLevel > 0) {
                if (piercingIgnoreEntityIds == null) {
                    piercingIgnoreEntityIds = new IntOpenHashSet(5);
                }
                if (piercingIgnoreEntityIds.size() >= pierceLevel + 1) {
                    discard();
                    return;
                }
                piercingIgnoreEntityIds.add(target.getId());
            }
            if (isRedstoneTorch()) {
                // Primed TNT is left untouched. Creepers are ignited without taking damage.
                if (!(target instanceof net.minecraft.world.entity.item.PrimedTnt)) {
                    if (target instanceof net.minecraft.world.entity.monster.Creeper creeper) {
                        creeper.ignite();
                    } else if (fullDraw) {
                        // Pas de feu avec la redstone
                        target.hurt(level().damageSources().generic(), 1.0f);
                    }
                }
            } else if (isSoulTorch()) {
                target.igniteForSeconds(3.0f);
                if (fullDraw) {
                    target.hurt(level().damageSources().generic(), 1.0f);
                }
            } else {

                target.igniteForSeconds(3.0f);
                if (fullDraw) {
                    target.hurt(level().damageSources().generic(), 1.0f);
                }
            }
            // Without piercing, the first entity hit ends the projectile.
            if (pierceLevel <= 0) {
                discard();
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Particles are client-only, spawned 0.15 above the entity with no velocity, and chosen by
        // torch kind.
        if (level().isClientSide()) {
            if (isSoulTorch()) {
                level().addParticle(
                        net.minecraft.core.particles.ParticleTypes.SOUL_FIRE_FLAME,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        net.minecraft.core.particles.ParticleTypes.SOUL,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            } else if (isRedstoneTorch()) {
                level().addParticle(
                        net.minecraft.core.particles.ParticleTypes.SMOKE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        net.minecraft.core.particles.DustParticleOptions.REDSTONE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            } else if (isCopperTorch()) {
                level().addParticle(
                        net.minecraft.core.particles.ParticleTypes.SMOKE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        net.minecraft.core.particles.ParticleTypes.COPPER_FIRE_FLAME,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            } else {
                level().addParticle(
                        net.minecraft.core.particles.ParticleTypes.FLAME,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        net.minecraft.core.particles.ParticleTypes.SMOKE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * fullDraw is saved beside the pierce level, so a reloaded projectile keeps the full-draw damage.
     */
    @Override
    protected void addAdditionalSaveData(net.minecraft.world.level.storage.ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("PierceLevel", pierceLevel);
        output.putBoolean("Temporary", temporary);
        output.putBoolean("FullDraw", fullDraw);
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.world.level.storage.ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing keys fall back to no piercing, a permanent torch and no full draw.
        pierceLevel = input.getIntOr("PierceLevel", 0);
        temporary = input.getBooleanOr("Temporary", false);
        fullDraw = input.getBooleanOr("FullDraw", false);
    }
}
