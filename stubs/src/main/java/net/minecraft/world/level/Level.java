// Stand-in for Minecraft: records the sounds, game events and particles sent to it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import java.util.*;

public abstract class Level {
	public final List<Object> soundsAndGameEvents = new ArrayList<>(), particles = new ArrayList<>();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected long gameTime;
	private final List<Entity> entities = new ArrayList<>();
	private final boolean clientSide;
	protected Level(boolean clientSide) { this.clientSide = clientSide; }
	public void tick() { gameTime++; List.copyOf(entities).stream().filter(entity -> !entity.isRemoved()).forEach(Entity::tick); entities.removeIf(Entity::isRemoved); }
	/**
	 * Flags are ignored and no neighbours are updated, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) { return state.is(Blocks.AIR) ? blocks.remove(pos) != null : blocks.put(pos, state) != state; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public List<Entity> getEntities() { return entities; }
	/**
	 * Makes a new generator on each call, where Minecraft returns the level's shared random
	 * source.
	 */
	public RandomSource getRandom() { return new Random()::nextFloat; }
	public DamageSources damageSources() { return new DamageSources(); }
	public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { soundsAndGameEvents.add(sound); }
	public void gameEvent(Entity entity, GameEvent event, BlockPos pos) { soundsAndGameEvents.add(event); }
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
}
