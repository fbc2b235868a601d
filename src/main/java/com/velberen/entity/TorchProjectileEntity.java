/*
 * Thrown torch whose effects depend on the carried torch item (soul, redstone, copper, or plain as
 * the fallback) and on three flags set by the caller: pierce level, temporary and full draw. On
 * the server, striking TNT primes it, and striking any other block tries to place the matching
 * floor or wall torch. A placed temporary torch is handed to TemporaryTorchTracker, and a
 * permanent torch that cannot be placed drops as an item. Entity hits ignite or damage the target
 * and record pierced ids. Client ticks draw trail particles, and the three flags survive save and
 * reload.
 */
package com.velberen.entity;

import com.velberen.TemporaryTorchTracker;
import com.velberen.VelbeRen;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class TorchProjectileEntity extends ThrowableItemProjectile {

    /**
     * Delay handed to TemporaryTorchTracker.schedule for a placed temporary torch; 200 ticks is 10
     * seconds at 20 ticks per second.
     */
    private static final int TEMPORARY_LIFETIME_TICKS = 200;
    /**
     * Number of extra entities the projectile may pass through; 0 means the first entity hit
     * discards it.
     */
    private int pierceLevel = 0;
    /**
     * Ids of entities already hit, created lazily on the first piercing hit; canHitEntity skips
     * them so a target is not hit twice. It stays null when pierceLevel is 0.
     */
    private IntOpenHashSet piercingIgnoreEntityIds;
    /**
     * When true, placement uses the mod's temporary block variants, and a failed placement drops
     * nothing.
     */
    private boolean temporary = false;

    public TorchProjectileEntity(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Enables the extra 1 point of generic damage on entity hits.
     */
    private boolean fullDraw = false;

    public void setFullDraw(boolean fullDraw) {
        this.fullDraw = fullDraw;
    }

    public boolean isFullDraw() {
        return fullDraw;
    }

    @Override
    protected void updateRotation() {
        Vec3 movement = getDeltaMovement();
        double horizontalLength = movement.horizontalDistance();
        // Pitch is atan2(y, horizontal speed) in degrees and yaw is atan2(x, z); moving along +x
        // with no vertical speed gives pitch 0 and yaw 90. lerpRotation eases from the previous
        // angle toward these targets.
        setXRot(lerpRotation(getXRot(), (float) (Mth.atan2(movement.y, horizontalLength) * 180.0 / Mth.PI)));
        setYRot(lerpRotation(getYRot(), (float) (Mth.atan2(movement.x, movement.z) * 180.0 / Mth.PI)));
        if (level().isClientSide()) {
            System.out.println("[TorchDebug] tick=" + tickCount + " xRot=" + getXRot() + " xRotO=" + xRotO + " yRot=" + getYRot() + " yRotO=" + yRotO + " movement=" + movement);
        }
    }

    @Override
    protected Item getDefaultItem() {
        // A projectile given no item behaves as a plain torch, because every kind check below
        // falls through to the plain branch.
        return Items.TORCH;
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

    /**
     * The kind checks read the carried item stack, so the torch type is whatever item was set on
     * the projectile.
     */
    private boolean isSoulTorch() {
        return getItem().is(Items.SOUL_TORCH);
    }

    private boolean isCopperTorch() {
        return getItem().is(Items.COPPER_TORCH);
    }

    private boolean isRedstoneTorch() {
        return getItem().is(Items.REDSTONE_TORCH);
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        super.onHitBlock(hitResult);
        Level level = level();
        // Priming, placement, drops and discarding happen only on the server.
        if (!level.isClientSide()) {
            BlockPos hitPos = hitResult.getBlockPos();
            BlockState hitState = level.getBlockState(hitPos);
            if (hitState.getBlock() instanceof TntBlock) {
                // The TNT block is cleared only when prime reports success; the projectile is
                // discarded either way, and no torch is placed or dropped.
                if (TntBlock.prime(level, hitPos)) {
                    level.setBlock(hitPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE);
                }
                discard();
                return;
            }
            // The torch goes into the block next to the struck face; hitting the top of (0,64,0)
            // targets (0,65,0).
            BlockPos placePos = hitPos.relative(hitResult.getDirection());
            Direction direction = hitResult.getDirection();

            Block floorBlock;
            Block wallBlock;
            // Any item other than soul, redstone or copper torch lands in the plain-torch branch.
            if (isSoulTorch()) {
                floorBlock = temporary
                        ? VelbeRen.TEMPORARY_SOUL_TORCH
                        : Blocks.SOUL_TORCH;
                wallBlock = temporary
                        ? VelbeRen.TEMPORARY_SOUL_WALL_TORCH
                        : Blocks.SOUL_WALL_TORCH;
            } else if (isRedstoneTorch()) {
                floorBlock = temporary
                        ? VelbeRen.TEMPORARY_REDSTONE_TORCH
                        : Blocks.REDSTONE_TORCH;
                wallBlock = temporary
                        ? VelbeRen.TEMPORARY_REDSTONE_WALL_TORCH
                        : Blocks.REDSTONE_WALL_TORCH;
            } else if (isCopperTorch()) {
                floorBlock = temporary
                        ? VelbeRen.TEMPORARY_COPPER_TORCH
                        : Blocks.COPPER_TORCH;
                wallBlock = temporary
                        ? VelbeRen.TEMPORARY_COPPER_WALL_TORCH
                        : Blocks.COPPER_WALL_TORCH;
            } else {
                floorBlock = temporary
                        ? VelbeRen.TEMPORARY_TORCH
                        : Blocks.TORCH;
                wallBlock = temporary
                        ? VelbeRen.TEMPORARY_WALL_TORCH
                        : Blocks.WALL_TORCH;
            }

            boolean placed = false;
            // A top face gets a floor torch, and a side face gets a wall torch facing away from
            // the wall. A bottom face (a ceiling hit) places nothing, so a permanent torch drops
            // there.
            if (direction == Direction.UP) {
                BlockState torchState = floorBlock.defaultBlockState();
                // The target must be replaceable and the torch state must pass canSurvive on its
                // support; otherwise placed stays false.
                if (level.getBlockState(placePos).canBeReplaced() && torchState.canSurvive(level, placePos)) {
                    level.setBlockAndUpdate(placePos, torchState);
                    placed = true;
                }
            } else if (direction != Direction.DOWN) {
                BlockState wallTorchState = wallBlock.defaultBlockState().setValue(WallTorchBlock.FACING, direction);
                if (level.getBlockState(placePos).canBeReplaced() && wallTorchState.canSurvive(level, placePos)) {
                    level.setBlockAndUpdate(placePos, wallTorchState);
                    placed = true;
                }
            }
            if (placed) {
                if (temporary && level instanceof ServerLevel serverLevel) {
                    // The tracker receives the state read back after setting it, so it matches
                    // what the level actually stored.
                    TemporaryTorchTracker.schedule(serverLevel, placePos, level.getBlockState(placePos), TEMPORARY_LIFETIME_TICKS);
                }
            } else if (!temporary) {
                Block.popResource(level, placePos, new ItemStack(getItem().getItem()));
            }
            discard();
        }
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Entities already pierced are excluded here, before onHitEntity ever runs for them.
        return super.canHitEntity(entity)
                && (piercingIgnoreEntityIds == null || !piercingIgnoreEntityIds.contains(entity.getId()));
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        super.onHitEntity(hitResult);
        if (!level().isClientSide()) {
            Entity target = hitResult.getEntity();
            // The set may hold pierceLevel + 1 ids. With pierceLevel 2, three targets are
            // affected, and the fourth hit discards the projectile without affecting that target.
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
                // Redstone torches ignore primed TNT, ignite creepers and never set fire; other
                // targets take damage only on a full draw.
                if (!(target instanceof PrimedTnt)) {
                    if (target instanceof Creeper creeper) {
                        creeper.ignite();
                    } else if (fullDraw) {
                        // Pas de feu avec la redstone
                        target.hurt(level().damageSources().generic(), 1.0f);
                    }
                }
            } else if (isSoulTorch()) {
                // Soul torches and the fallback branch, which covers copper, set 3 seconds of fire
                // and add 1 damage on a full draw.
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
            // A non-piercing projectile is removed after its first entity hit; a piercing one
            // keeps flying until the limit check above.
            if (pierceLevel <= 0) {
                discard();
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Trail particles exist only on the client: two per tick, 0.15 above the position, with
        // zero velocity.
        if (level().isClientSide()) {
            if (isSoulTorch()) {
                level().addParticle(
                        ParticleTypes.SOUL_FIRE_FLAME,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        ParticleTypes.SOUL,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            } else if (isRedstoneTorch()) {
                level().addParticle(
                        ParticleTypes.SMOKE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        DustParticleOptions.REDSTONE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            } else if (isCopperTorch()) {
                level().addParticle(
                        ParticleTypes.SMOKE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        ParticleTypes.COPPER_FIRE_FLAME,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            } else {
                level().addParticle(
                        ParticleTypes.FLAME,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
                level().addParticle(
                        ParticleTypes.SMOKE,
                        getX(), getY() + 0.15, getZ(), 0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * fullDraw is saved beside the pierce level, so a reloaded projectile keeps the full-draw damage.
     */
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // These key names must match the ones read back in readAdditionalSaveData.
        output.putInt("PierceLevel", pierceLevel);
        output.putBoolean("Temporary", temporary);
        output.putBoolean("FullDraw", fullDraw);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Missing keys fall back to no piercing, a permanent torch and no full draw.
        pierceLevel = input.getIntOr("PierceLevel", 0);
        temporary = input.getBooleanOr("Temporary", false);
        fullDraw = input.getBooleanOr("FullDraw", false);
    }
}
