package com.velberen;

import static com.velberen.VelbeRen.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.velberen.entity.TorchProjectileEntity;

import java.nio.file.Path;
import java.util.*;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class JobsTest {
	static final BlockPos FLOOR = new BlockPos(0, 0, 0), ABOVE = new BlockPos(0, 1, 0);
	@TempDir
	Path world;
	MinecraftServer server;
	ServerLevel level;

	@BeforeEach
	void start() throws Exception {
		Bootstrap.bootStrap();
		server = new MinecraftServer(world, "overworld", "nether");
		level = server.getLevel("overworld");
		level.setBlockAndUpdate(FLOOR, Blocks.STONE.defaultBlockState());
	}

	Player player(boolean creative, ItemStack main, Item off) {
		Player player = new Player(level, creative);
		player.setItemInHand(MAIN_HAND, main);
		player.setItemInHand(OFF_HAND, new ItemStack(off, 3));
		return player;
	}

	Player holding(Item item) {
		return player(false, new ItemStack(item), Items.AIR);
	}

	TorchProjectileEntity shoot(Player archer, int drawTicks) {
		archer.useItem(MAIN_HAND);
		for (int tick = 0; tick < drawTicks; tick++) {
			archer.tick();
		}
		archer.releaseUsingItem();
		archer.useItem(MAIN_HAND);
		return (TorchProjectileEntity) level.getEntities().get(level.getEntities().size() - 1);
	}

	TorchProjectileEntity fly(Item torch, int pierceLevel, double y, double dy, double dz) {
		return fly(torch, pierceLevel, y, dy, dz, false);
	}

	TorchProjectileEntity fly(Item torch, int pierceLevel, double y, double dy, double dz, boolean temporary) {
		TorchProjectileEntity shot = TORCH_PROJECTILE.create(level);
		shot.setItem(new ItemStack(torch));
		shot.setFullDraw(pierceLevel > 0);
		shot.setPierceLevel(pierceLevel);
		shot.setTemporary(temporary);
		shot.setPos(0.5, y, 0.5 - dz * 3);
		shot.shoot(0, dy, dz, 1.5F);
		level.addFreshEntity(shot);
		for (int tick = 0; tick < 20 && !shot.isRemoved(); tick++) {
			level.tick();
		}
		return shot;
	}

	@Test
	void j1TheStartRegistersTheModAndAppliesItsMixins() {
		assertEquals(List.of(TORCH_PROJECTILE, 8L, 3), List.of(BuiltInRegistries.ENTITY_TYPE.getValue(id("torch_projectile")),
				BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.namespace().equals(MOD_ID)).count(),
				AttackEntityCallback.EVENT.listeners().size() + UseEntityCallback.EVENT.listeners().size() + UseBlockCallback.EVENT.listeners().size()));
		Player player = player(false, ItemStack.EMPTY, Items.SOUL_TORCH);
		assertSame(player.getItemInHand(OFF_HAND), ProjectileWeaponItem.getHeldProjectile(player, stack -> false));
	}

	@Test
	void j2j3j4TorchesInHandBurnTargetsIgniteCreepersAndLightCandlesAndCampfires() {
		for (Item torch : List.of(Items.SOUL_TORCH, Items.REDSTONE_TORCH)) {
			Creeper creeper = EntityType.CREEPER.create(level);
			holding(torch).attack(creeper);
			assertEquals(List.of(torch == Items.SOUL_TORCH ? 40 : 0, 19F, SUCCESS, true),
					List.of(creeper.getRemainingFireTicks(), creeper.getHealth(), holding(torch).interactOn(creeper, MAIN_HAND), creeper.isIgnited()));
		}
		level.setBlockAndUpdate(ABOVE, Blocks.CANDLE.defaultBlockState());
		level.setBlockAndUpdate(FLOOR, Blocks.CAMPFIRE.defaultBlockState().setValue(BlockStateProperties.LIT, false));
		List<Object> results = new ArrayList<>();
		for (Item torch : List.of(Items.REDSTONE_TORCH, Items.COPPER_TORCH, Items.TORCH)) {
			results.add(holding(torch).useItemOn(MAIN_HAND, new BlockHitResult(Direction.UP, FLOOR)));
		}
		results.add(holding(Items.TORCH).useItemOn(MAIN_HAND, new BlockHitResult(Direction.UP, ABOVE)));
		results.addAll(level.soundsAndGameEvents);
		assertEquals(List.of(PASS, SUCCESS, PASS, SUCCESS, SoundEvents.FLINTANDSTEEL_USE, GameEvent.BLOCK_CHANGE), results);
	}

	@Test
	void j5j6ABowShootsAnOffHandTorchAndACrossbowsMultishotCopiesAreTemporaryUnlessCreative() {
		Player archer = player(false, new ItemStack(Items.BOW), Items.REDSTONE_TORCH);
		TorchProjectileEntity full = shoot(archer, 20), weak = shoot(archer, 5);
		assertEquals(List.of(true, true, false, 1), List.of(full.getItem().is(Items.REDSTONE_TORCH), full.isFullDraw(), weak.isFullDraw(), archer.getItemInHand(OFF_HAND).getCount()));
		for (boolean creative : List.of(false, true)) {
			ItemStack crossbow = new ItemStack(Items.CROSSBOW);
			crossbow.set(DataComponents.ENCHANTMENTS, Map.of("piercing", 2, "multishot", 1));
			archer = player(creative, crossbow, Items.SOUL_TORCH);
			TorchProjectileEntity last = shoot(archer, 25), first = (TorchProjectileEntity) level.getEntities().get(level.getEntities().size() - 3);
			assertEquals(List.of(false, !creative, 2, true, creative ? 3 : 2), List.of(first.isTemporary(), last.isTemporary(), last.getPierceLevel(), last.isFullDraw(), archer.getItemInHand(OFF_HAND).getCount()));
		}
	}

	@Test
	void j7j8AShotTorchLandsAsATorchOfItsKindOrDropsPrimesTntAndBurnsOrIgnitesWhatItPierces() {
		fly(Items.SOUL_TORCH, 0, 4, -1, 0);
		fly(Items.COPPER_TORCH, 0, 4, -1, 0);
		fly(Items.REDSTONE_TORCH, 0, 0.5, 0, -1);
		fly(Items.TORCH, 0, -3, 1, 0);
		fly(Items.TORCH, 0, 0.5, 0, 1, true);
		assertEquals(List.of(Blocks.SOUL_TORCH.defaultBlockState(), Blocks.REDSTONE_WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, Direction.SOUTH),
				TEMPORARY_WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, Direction.NORTH), true, 2), List.of(level.getBlockState(ABOVE), level.getBlockState(new BlockPos(0, 0, 1)),
				level.getBlockState(new BlockPos(0, 0, -1)), TemporaryTorchTracker.isPending(level, new BlockPos(0, 0, -1)), level.getEntities().size()));
		level.setBlockAndUpdate(FLOOR, Blocks.TNT.defaultBlockState());
		fly(Items.TORCH, 0, 0.5, 0, 1);
		assertTrue(level.getEntities().get(2) instanceof PrimedTnt && level.getBlockState(FLOOR).is(Blocks.AIR));
		List<LivingEntity> targets = List.of(EntityType.CREEPER.create(level), EntityType.PLAYER.create(level), EntityType.PLAYER.create(level));
		for (int i = 0; i < 3; i++) {
			targets.get(i).setPos(0.5, 0, -3 - 2 * i);
			level.addFreshEntity(targets.get(i));
		}
		fly(Items.REDSTONE_TORCH, 1, 1.5, 0, -1);
		fly(Items.SOUL_TORCH, 0, 1.5, 0, -1);
		assertEquals(List.of(true, 20F, 60, 19F, 0, 20F), List.of(((Creeper) targets.get(0)).isIgnited(), targets.get(0).getHealth(), targets.get(0).getRemainingFireTicks(),
				targets.get(1).getHealth(), targets.get(1).getRemainingFireTicks(), targets.get(2).getHealth()));
	}

	@Test
	void j9j10ATemporaryTorchGoes200TicksLaterInItsLevelAcrossAReloadAndASavedProjectileKeepsItsState() {
		BlockState torch = TEMPORARY_WALL_TORCH.defaultBlockState();
		ServerLevel nether = server.getLevel("nether");
		for (ServerLevel in : List.of(level, nether)) {
			in.setBlockAndUpdate(ABOVE, torch);
			TemporaryTorchTracker.schedule(in, ABOVE, torch, 200);
			TemporaryTorchTracker.schedule(in, FLOOR, torch, 1);
			for (int tick = 0; tick < 100; tick++) {
				server.tickServer();
			}
		}
		nether.setBlockAndUpdate(FLOOR, torch);
		TemporaryTorchTracker.remove(nether, FLOOR);
		server.saveAll();
		server = new MinecraftServer(world, "overworld", "nether");
		for (int tick = 0; tick < 100; tick++) {
			assertEquals(torch, server.getLevel("nether").getBlockState(ABOVE));
			server.tickServer();
		}
		assertEquals(List.of(Blocks.AIR, Blocks.STONE, TEMPORARY_WALL_TORCH, Blocks.AIR, false), List.of(server.getLevel("overworld").getBlockState(ABOVE).getBlock(),
				server.getLevel("overworld").getBlockState(FLOOR).getBlock(), server.getLevel("nether").getBlockState(FLOOR).getBlock(), server.getLevel("nether").getBlockState(ABOVE).getBlock(),
				TemporaryTorchTracker.isPending(server.getLevel("overworld"), FLOOR)));
		TorchProjectileEntity shot = TORCH_PROJECTILE.create(level), loaded = TORCH_PROJECTILE.create(level);
		shot.setTemporary(true);
		shot.setFullDraw(true);
		shot.setPierceLevel(3);
		JsonObject saved = new JsonObject();
		shot.saveWithoutId(new ValueOutput(saved));
		loaded.load(new ValueInput(saved));
		assertEquals(List.of(3, true, true), List.of(loaded.getPierceLevel(), loaded.isTemporary(), loaded.isFullDraw()));
	}
}
