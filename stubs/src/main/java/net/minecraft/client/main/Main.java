// Stand-in for Minecraft: boots, runs a server a few ticks, reports what was loaded.
package net.minecraft.client.main;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.*;

import java.nio.file.Files;

public class Main {
	/**
	 * Ignores args and ticks a server 20 times; Minecraft's client main instead launches the game.
	 */
	public static void main(String[] args) throws Exception {
		Bootstrap.bootStrap();
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("world"), "overworld");
		for (int tick = 0; tick < 20; tick++) {
			server.tickServer();
		}
		System.out.printf("Mods: %s%nEntrypoints run: %s%nClasses changed by mixins: %s%nRegistered: %s %s%n", FabricLoaderImpl.MODS, FabricLoaderImpl.ENTRYPOINTS, FabricLoaderImpl.MIXED_CLASSES,
				BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> FabricLoaderImpl.MODS.contains(id.namespace())).toList(), BuiltInRegistries.BLOCK.keySet().stream().filter(id -> FabricLoaderImpl.MODS.contains(id.namespace())).toList());
	}
}
