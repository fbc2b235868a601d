/*
 * Registers the torch projectile entity type and eight temporary torch blocks, and wires torch
 * items into gameplay. Registration runs in the static field initializers when the class loads, in
 * textual order. onInitialize adds the per-tick expiry of tracked temporary blocks and three
 * player callbacks: attacking with a lit torch sets the target on fire, using a torch on a creeper
 * ignites it, and using a torch on an unlit candle or campfire lights it. Each callback changes
 * the world only on the server and returns PASS for anything it does not handle.
 */
package com.velberen;

import com.velberen.block.TemporaryRedstoneTorchBlock;
import com.velberen.block.TemporaryRedstoneWallTorchBlock;
import com.velberen.block.TemporaryTorchBlock;
import com.velberen.block.TemporaryWallTorchBlock;
import com.velberen.entity.TorchProjectileEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VelbeRen implements ModInitializer {
    public static final String MOD_ID = "tactical-torch";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * The same id is used for the key and the registry entry, because build needs the key before
     * registration.
     */
    public static final ResourceKey<EntityType<?>> TORCH_PROJECTILE_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
            id("torch_projectile"));
    /**
     * A 0.7 by 0.7 miscellaneous entity; tracking range 4 and an update interval of 2 ticks set
     * how far away clients track it and how often position updates are sent.
     */
    public static final EntityType<TorchProjectileEntity> TORCH_PROJECTILE = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            id("torch_projectile"),
            EntityType.Builder.<TorchProjectileEntity>of(TorchProjectileEntity::new, MobCategory.MISC)
                    .sized(0.7F, 0.7F)
                    .clientTrackingRange(4)
                    .updateInterval(2)
                    .build(TORCH_PROJECTILE_KEY));
    @Override
    public void onInitialize() {
        // Expire scheduled temporary torches at the end of every server tick.
        ServerTickEvents.END_SERVER_TICK.register(TemporaryTorchTracker::onServerTick);

        LOGGER.info("Hello Fabric world!");
        // Light entities on attack (e.g. mobs)
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Only the hand that made the attack counts, and only the three flame torches qualify;
            // the redstone torch does not set targets on fire.
            ItemStack held = player.getItemInHand(hand);
            boolean isLightingTorch = held.is(Items.TORCH) || held.is(Items.SOUL_TORCH)
                    || held.is(Items.COPPER_TORCH);

            // The callback runs on both sides, so fire is set only on the server.
            if (isLightingTorch && !level.isClientSide()) {
                // Ignite for 2 seconds
                entity.igniteForSeconds(2.0f);
            }

            // PASS keeps the normal attack, damage included, after the fire is set.
            return InteractionResult.PASS; // Let the attack proceed normally
        });

        // Ignite Creepers right-clicked with a torch
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Both the flame torches and the redstone torch reach the same creeper ignite call.
            ItemStack held = player.getItemInHand(hand);
            boolean isLightingTorch = held.is(Items.TORCH) || held.is(Items.SOUL_TORCH)
                    || held.is(Items.COPPER_TORCH);
            boolean isRedstoneTorch = held.is(Items.REDSTONE_TORCH);
            // Handle regular torch lighting Creepers
            if (isLightingTorch && !level.isClientSide() && entity instanceof Creeper creeper) {
                creeper.ignite();
                // Returning SUCCESS stops further interaction handling for this use.
                return InteractionResult.SUCCESS;
            }
            // Handle redstone torch triggering Creepers
            if (isRedstoneTorch && !level.isClientSide() && entity instanceof Creeper creeper) {
                creeper.ignite();
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS; // Let the interaction proceed normally
        });

        // Light candles, campfires, and soul campfires with torches
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // On the client every use passes straight through, so all lighting happens on the
            // server.
            if (level.isClientSide()) {
                return InteractionResult.PASS;
            }

            ItemStack held = player.getItemInHand(hand);
            BlockPos pos = hitResult.getBlockPos();
            BlockState state = level.getBlockState(pos);
            Block block = state.getBlock();
            boolean isLightingTorch = held.is(Items.TORCH) || held.is(Items.SOUL_TORCH)
                    || held.is(Items.COPPER_TORCH);

            if (isLightingTorch) {
                // Handle candles
                if (block instanceof CandleBlock && CandleBlock.canLight(state)) {
                    level.setBlockAndUpdate(pos, state.setValue(CandleBlock.LIT, true));
                    return InteractionResult.SUCCESS;
                }

                // Handle unlit campfires and candles
                if (CampfireBlock.canLight(state) || CandleBlock.canLight(state)) {
                    // UPDATE_ALL_IMMEDIATE combines neighbour updates, sending to clients and an
                    // immediate re-render.
                    level.setBlock(pos, state.setValue(BlockStateProperties.LIT, true), Block.UPDATE_ALL_IMMEDIATE);
                    // Pitch falls in the range 0.8 up to 1.2: a random float of 0.5 gives 0.5 ×
                    // 0.4 + 0.8 = 1.0.
                    level.playSound(player, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F,
                            level.getRandom().nextFloat() * 0.4F + 0.8F);
                    // Emits a block change game event at the lit block, with the player as its
                    // source.
                    level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
                    return InteractionResult.SUCCESS;
                }
            }

            return InteractionResult.PASS;
        });
    }

    /**
     * Builds ids in the mod's namespace, for example id("torch_projectile") gives
     * tactical-torch:torch_projectile.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Each of these fields registers its block when the class loads; every flame torch is paired
     * with the particle type it shows.
     */
    public static final Block TEMPORARY_TORCH = registerTemporaryTorch("temporary_torch",
            ParticleTypes.FLAME);

    public static final Block TEMPORARY_SOUL_TORCH = registerTemporaryTorch("temporary_soul_torch",
            ParticleTypes.SOUL_FIRE_FLAME);

    public static final Block TEMPORARY_COPPER_TORCH = registerTemporaryTorch("temporary_copper_torch",
            ParticleTypes.COPPER_FIRE_FLAME);

    public static final Block TEMPORARY_WALL_TORCH = registerTemporaryWallTorch("temporary_wall_torch",
            ParticleTypes.FLAME);

    public static final Block TEMPORARY_SOUL_WALL_TORCH = registerTemporaryWallTorch("temporary_soul_wall_torch",
            ParticleTypes.SOUL_FIRE_FLAME);

    public static final Block TEMPORARY_COPPER_WALL_TORCH = registerTemporaryWallTorch("temporary_copper_wall_torch",
            ParticleTypes.COPPER_FIRE_FLAME);

    public static final Block TEMPORARY_REDSTONE_TORCH;

    static {
        // The redstone torches are built directly, since their block classes take no particle
        // type; properties are copied from the vanilla redstone torch.
        ResourceKey<Block> temporaryRedstoneTorchKey = ResourceKey.create(Registries.BLOCK,
                id("temporary_redstone_torch"));
        TEMPORARY_REDSTONE_TORCH = Registry.register(
                BuiltInRegistries.BLOCK,
                temporaryRedstoneTorchKey,
                new TemporaryRedstoneTorchBlock(
                        BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_TORCH)
                                .noLootTable()
                                .setId(temporaryRedstoneTorchKey)));
    }

    public static final Block TEMPORARY_REDSTONE_WALL_TORCH;

    static {
        // Built the same way as the standing redstone torch, with properties copied from the
        // vanilla redstone wall torch.
        ResourceKey<Block> temporaryRedstoneWallTorchKey = ResourceKey.create(Registries.BLOCK,
                id("temporary_redstone_wall_torch"));
        TEMPORARY_REDSTONE_WALL_TORCH = Registry.register(
                BuiltInRegistries.BLOCK,
                temporaryRedstoneWallTorchKey,
                new TemporaryRedstoneWallTorchBlock(
                        BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_WALL_TORCH)
                                .noLootTable()
                                .setId(temporaryRedstoneWallTorchKey)));
    }

    /**
     * Copies every property of the vanilla torch and removes the loot table. The key is set on the
     * properties before the block is constructed, and the same key is then used to register it.
     */
    private static Block registerTemporaryTorch(String path, SimpleParticleType particleType) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id(path));
        BlockBehaviour.Properties blockProperties = BlockBehaviour.Properties.ofFullCopy(Blocks.TORCH)
                .noLootTable()
                .setId(blockKey);
        return Registry.register(BuiltInRegistries.BLOCK, blockKey, new TemporaryTorchBlock(particleType, blockProperties));
    }

    /**
     * Follows the same steps as registerTemporaryTorch, but copies the vanilla wall torch and
     * builds a TemporaryWallTorchBlock.
     */
    private static Block registerTemporaryWallTorch(String path, SimpleParticleType particleType) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id(path));
        BlockBehaviour.Properties blockProperties = BlockBehaviour.Properties.ofFullCopy(Blocks.WALL_TORCH)
                .noLootTable()
                .setId(blockKey);
        return Registry.register(BuiltInRegistries.BLOCK, blockKey, new TemporaryWallTorchBlock(particleType, blockProperties));
    }
}
