/*
 * Keeps a per-level, saved list of blocks to clear at a set game time, so temporary blocks still
 * vanish after a world reload. Callers add an entry with schedule, and onServerTick, run once per
 * server tick, walks every level's list and removes each entry whose time has come. isPending and
 * remove query and cancel entries by position. All four public methods reach the same per-level
 * list through getData, and each change calls setDirty so the list is written with the world.
 */
package com.velberen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Schedules when placed temporary torches should be removed, even if the world reloads.
 */
public final class TemporaryTorchTracker {
    private TemporaryTorchTracker() {
    }

    /**
     * Saved data holding one level's pending removals; its only persisted content is the list of
     * entries.
     */
    public static class TorchTrackerData extends SavedData {
        /**
         * Identifies the saved file under the mod's namespace, and tells the storage to build an
         * empty instance when none exists yet.
         */
        public static final SavedDataType<TorchTrackerData> TYPE = new SavedDataType<>(
                Identifier.fromNamespaceAndPath(VelbeRen.MOD_ID, "temporary_torches"),
                TorchTrackerData::new,
                TorchTrackerData.createCodec(),
                null);

            /**
             * One scheduled removal: where, which exact state is expected there, and the level
             * game time at or after which it fires.
             */
            record PendingRemoval(BlockPos pos, BlockState expectedState, long expireAtGameTime) {
            static final Codec<PendingRemoval> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    BlockPos.CODEC.fieldOf("pos").forGetter(PendingRemoval::pos),
                    BlockState.CODEC.fieldOf("expected_state").forGetter(PendingRemoval::expectedState),
                    Codec.LONG.fieldOf("expire_at").forGetter(PendingRemoval::expireAtGameTime)).apply(instance, PendingRemoval::new));
        }

        /**
         * Kept in insertion order and open to duplicates, so the same position can be scheduled
         * more than once.
         */
        final List<PendingRemoval> pending = new ArrayList<>();

        public TorchTrackerData() {
        }

        /**
         * Used only by the codec, to copy a decoded list into the final field.
         */
        private TorchTrackerData(List<PendingRemoval> pending) {
            this.pending.addAll(pending);
        }

        /**
         * The saved form is just the list: decoding wraps it in a new instance and encoding hands
         * back the live pending field.
         */
        private static Codec<TorchTrackerData> createCodec() {
            return PendingRemoval.CODEC.listOf()
                    .xmap(TorchTrackerData::new, data -> data.pending);
        }
    }

    /**
     * Loads the data on first use in a level, or creates it empty, and returns the same instance
     * afterwards.
     */
    private static TorchTrackerData getData(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(TorchTrackerData.TYPE);
    }

    /**
     * Schedule removal for a freshly placed temporary block.
     *
     * @param level      The level the block was placed into.
     * @param placePos   Position of the placed block.
     * @param placedState The block state that was placed.
     * @param lifetimeTicks Total lifetime in game ticks.
     */
    public static void schedule(ServerLevel level, BlockPos placePos, BlockState placedState, int lifetimeTicks) {
        TorchTrackerData data = getData(level);
        // Lifetime is measured in this level's game time: placed at tick 1000 with a lifetime of
        // 200, the entry fires on the first tick where the game time reaches 1200.
        long expireAt = level.getGameTime() + lifetimeTicks;
        // immutable() guards against a mutable position that the caller later reuses or moves.
        data.pending.add(new TorchTrackerData.PendingRemoval(placePos.immutable(), placedState, expireAt));
        data.setDirty();
    }

    /**
     * Call once per server tick to remove expired blocks and clear their entries.
     */
    public static void onServerTick(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) {
            TorchTrackerData data = getData(level);
            if (data.pending.isEmpty()) {
                continue;
            }

            long now = level.getGameTime();
            boolean changed = false;
            var iterator = data.pending.iterator();
            while (iterator.hasNext()) {
                    TorchTrackerData.PendingRemoval pendingItem = iterator.next();
                    if (now >= pendingItem.expireAtGameTime()) {
                        // The block is cleared only if the exact state is still there, so anything
                        // that replaced or changed the torch is left alone.
                        if (level.getBlockState(pendingItem.pos()).equals(pendingItem.expectedState())) {
                            level.removeBlock(pendingItem.pos(), false);
                        }
                    // The entry goes whether or not a block was removed, and removal goes through
                    // the iterator so the list can change during the loop.
                    iterator.remove();
                    changed = true;
                }
            }

            if (changed) {
                data.setDirty();
            }
        }
    }

    /** Returns true when a pending removal exists at the given position. */
    public static boolean isPending(ServerLevel level, BlockPos pos) {
        TorchTrackerData data = getData(level);
        // A linear scan of the level's entries, stopping at the first position match.
        for (TorchTrackerData.PendingRemoval pendingItem : data.pending) {
                if (pendingItem.pos().equals(pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels any scheduled removal at the given position.
     */
    public static void remove(ServerLevel level, BlockPos pos) {
        TorchTrackerData data = getData(level);
        // Cancels every entry at the position, duplicates included, and marks the data dirty only
        // when something was removed.
        boolean removed = data.pending.removeIf(pendingItem -> pendingItem.pos().equals(pos));
        if (removed) {
            data.setDirty();
        }
    }
}
