/*
 * Drives the mod end to end on a small in-process server. Each test boots, makes a fresh server
 * over a temporary world folder with stone at the origin, and acts through players, projectiles or
 * the tick loop. It then checks everything in one assertEquals of an expected list against an
 * actual list. Java evaluates List.of arguments left to right, so each actual value is read after
 * the calls listed before it, and the order inside those lists is part of each test.
 */
package com.velberen;

import static com.velberen.VelbeRen.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.velberen.client.mixin.RangeSelectItemModelPropertiesAccessor;
import com.velberen.client.property.*;
import com.velberen.entity.TorchProjectileEntity;

import java.nio.file.Path;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class JobsTest {
	/**
	 * FLOOR holds the stone placed in start; ABOVE is the cell resting on it.
	 */
	static final BlockPos FLOOR = new BlockPos(0, 0, 0), ABOVE = new BlockPos(0, 1, 0);
	@TempDir
	Path world;
	MinecraftServer server;
	ServerLevel level;

	@BeforeEach
	void start() throws Exception {
		Bootstrap.bootStrap();
		server = new MinecraftServer(world, "overworld");
		level = server.getLevel("overworld");
		level.setBlockAndUpdate(FLOOR, Blocks.STONE.defaultBlockState());
	}

	Player holding(ItemStack main, Item off) {
		Player player = new Player(level, false);
		player.setItemInHand(MAIN_HAND, main);
		player.setItemInHand(OFF_HAND, new ItemStack(off, 3));
		return player;
	}

	/**
	 * The second useItem fires whatever a crossbow loaded on release, and the shot is taken to be
	 * the most recently listed entity in the level.
	 */
	TorchProjectileEntity shoot(ItemStack weapon, Item torch, int drawTicks) {
		Player archer = holding(weapon, torch);
		archer.useItem(MAIN_HAND);
		for (int tick = 0; tick < drawTicks; tick++) {
			archer.tick();
		}
		archer.releaseUsingItem();
		archer.useItem(MAIN_HAND);
		return (TorchProjectileEntity) level.getEntities().get(level.getEntities().size() - 1);
	}

	/**
	 * The shot starts three blocks back along dz from the centre of column 0,0 and flies for at
	 * most 20 ticks. For example, fly(REDSTONE_TORCH, 0, 0.5, 0, -1) starts at z 3.5, heads toward
	 * negative z and meets the stone's south face, and the test below expects a south-facing wall
	 * torch at 0,0,1.
	 */
	void fly(Item torch, int pierceLevel, double y, double dy, double dz) {
		TorchProjectileEntity shot = TORCH_PROJECTILE.create(level);
		shot.setItem(new ItemStack(torch));
		shot.setFullDraw(pierceLevel > 0);
		shot.setPierceLevel(pierceLevel);
		shot.setPos(0.5, y, 0.5 - dz * 3);
		shot.shoot(0, dy, dz, 1.5F);
		level.addFreshEntity(shot);
		for (int tick = 0; tick < 20 && !shot.isRemoved(); tick++) {
			level.tick();
		}
	}

	@Test
	void theStartRegistersTheModsEntityBlocksAndModelProperties() {
		var properties = RangeSelectItemModelPropertiesAccessor.getID_MAPPER();
		// count() returns a long, hence 8L.
		assertEquals(List.of(TORCH_PROJECTILE, 8L, TorchLoadedProperty.MAP_CODEC, TorchCrossbowLoadedProperty.MAP_CODEC), List.of(BuiltInRegistries.ENTITY_TYPE.getValue(id("torch_projectile")),
				BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.namespace().equals(MOD_ID)).count(), properties.get(id("torch_loaded")), properties.get(id("torch_crossbow_loaded"))));
	}

	@Test
	void aTorchBurnsWhatItAttacksIgnitesACreeperAndLightsACampfire() {
		var creeper = EntityType.CREEPER.create(level);
		Player player = holding(new ItemStack(Items.TORCH), Items.AIR);
		player.attack(creeper);
		level.setBlockAndUpdate(FLOOR, Blocks.CAMPFIRE.defaultBlockState().setValue(BlockStateProperties.LIT, false));
		assertEquals(List.of(40, SUCCESS, true, SUCCESS, true, List.of(SoundEvents.FLINTANDSTEEL_USE, GameEvent.BLOCK_CHANGE)), List.of(creeper.getRemainingFireTicks(), player.interactOn(creeper, MAIN_HAND),
				creeper.isIgnited(), player.useItemOn(MAIN_HAND, new BlockHitResult(Direction.UP, FLOOR)), level.getBlockState(FLOOR).getValue(BlockStateProperties.LIT), level.soundsAndGameEvents));
	}

	@Test
	void aBowShootsTheOffHandTorchAndAMultishotCrossbowsCopiesAreTemporary() {
		TorchProjectileEntity shot = shoot(new ItemStack(Items.BOW), Items.SOUL_TORCH, 20);
		ItemStack crossbow = new ItemStack(Items.CROSSBOW);
		crossbow.set(DataComponents.ENCHANTMENTS, Map.of("multishot", 1));
		assertEquals(List.of(true, true, true), List.of(shot.getItem().is(Items.SOUL_TORCH), shot.isFullDraw(), shoot(crossbow, Items.TORCH, 25).isTemporary()));
	}

	@Test
	void aShotLandsAsATorchOfItsKindAndBurnsWhatItPierces() {
		fly(Items.SOUL_TORCH, 0, 4, -1, 0);
		fly(Items.REDSTONE_TORCH, 0, 0.5, 0, -1);
		List<LivingEntity> targets = List.of(EntityType.PLAYER.create(level), EntityType.PLAYER.create(level), EntityType.PLAYER.create(level));
		for (int i = 0; i < 3; i++) {
			// Targets stand 0.3 apart at z -2, -2.3 and -2.6. With pierce level 1, the expected
			// values have the shot burn and hurt the first two and leave the third untouched.
			targets.get(i).setPos(0.5, 0, -2 - 0.3 * i);
			level.addFreshEntity(targets.get(i));
		}
		fly(Items.TORCH, 1, 1.5, 0, -1);
		assertEquals(List.of(Blocks.SOUL_TORCH.defaultBlockState(), Blocks.REDSTONE_WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, Direction.SOUTH), List.of(List.of(60, 19F), List.of(60, 19F), List.of(0, 20F))),
				List.of(level.getBlockState(ABOVE), level.getBlockState(new BlockPos(0, 0, 1)), targets.stream().map(target -> List.of(target.getRemainingFireTicks(), target.getHealth())).toList()));
	}

	@Test
	void aTemporaryTorchGoes200TicksLaterAcrossAReloadAndASavedProjectileKeepsItsState() {
		var torch = TEMPORARY_WALL_TORCH.defaultBlockState();
		level.setBlockAndUpdate(ABOVE, torch);
		TemporaryTorchTracker.schedule(level, ABOVE, torch, 200);
		for (int tick = 0; tick < 100; tick++) {
			server.tickServer();
		}
		// Saving before building a new server on the same folder is what lets the pending removal
		// survive the reload.
		server.saveAll();
		server = new MinecraftServer(world, "overworld");
		level = server.getLevel("overworld");
		// Asserting before each tick keeps the torch in place through all 200 ticks, the first 100
		// of them before the save and reload; the final check expects air once the 200th has run.
		for (int tick = 0; tick < 100; tick++) {
			assertEquals(torch, level.getBlockState(ABOVE));
			server.tickServer();
		}
		TorchProjectileEntity shot = TORCH_PROJECTILE.create(level), loaded = TORCH_PROJECTILE.create(level);
		shot.setTemporary(true);
		shot.setFullDraw(true);
		shot.setPierceLevel(3);
		JsonObject saved = new JsonObject();
		// Round-trips the three flags through JSON into a fresh entity.
		shot.saveWithoutId(new ValueOutput(saved));
		loaded.load(new ValueInput(saved));
		assertEquals(List.of(Blocks.AIR, 3, true, true), List.of(level.getBlockState(ABOVE).getBlock(), loaded.getPierceLevel(), loaded.isTemporary(), loaded.isFullDraw()));
	}
}
