// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

import java.util.function.Function;

public class Blocks {
	public static final Block AIR = register("air", Block::new, Properties.of().noCollision().replaceable()), STONE = register("stone", Block::new, Properties.of()),
			TNT = register("tnt", TntBlock::new, Properties.of()), CANDLE = register("candle", CandleBlock::new, Properties.of()),
			CAMPFIRE = register("campfire", CampfireBlock::new, Properties.of()),
			TORCH = torch("torch", p -> new TorchBlock(ParticleTypes.FLAME, p)), WALL_TORCH = torch("wall_torch", p -> new WallTorchBlock(ParticleTypes.FLAME, p)),
			SOUL_TORCH = torch("soul_torch", p -> new TorchBlock(ParticleTypes.SOUL_FIRE_FLAME, p)),
			SOUL_WALL_TORCH = torch("soul_wall_torch", p -> new WallTorchBlock(ParticleTypes.SOUL_FIRE_FLAME, p)),
			COPPER_TORCH = torch("copper_torch", p -> new TorchBlock(ParticleTypes.COPPER_FIRE_FLAME, p)),
			COPPER_WALL_TORCH = torch("copper_wall_torch", p -> new WallTorchBlock(ParticleTypes.COPPER_FIRE_FLAME, p)),
			REDSTONE_TORCH = torch("redstone_torch", RedstoneTorchBlock::new), REDSTONE_WALL_TORCH = torch("redstone_wall_torch", RedstoneWallTorchBlock::new);
	/**
	 * Torches get only noCollision here, while Minecraft also sets light level, instant breaking
	 * and sound.
	 */
	private static Block torch(String id, Function<Properties, Block> factory) { return register(id, factory, Properties.of().noCollision()); }
	private static Block register(String id, Function<Properties, Block> factory, Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(id));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}
}
