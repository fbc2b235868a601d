// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;

import java.nio.file.Path;
import java.util.*;

public class MinecraftServer {
	private final Map<String, ServerLevel> levels = new LinkedHashMap<>();
	public MinecraftServer(Path worldFolder, String... dimensions) {
		for (String dimension : dimensions) {
			levels.put(dimension, new ServerLevel(worldFolder.resolve(dimension)));
		}
	}
	public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
	/**
	 * Levels are keyed by a dimension name string here, where Minecraft uses a ResourceKey.
	 */
	public ServerLevel getLevel(String dimension) { return levels.get(dimension); }
	public void tickServer() { levels.values().forEach(ServerLevel::tick); ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this); }
	public void saveAll() { levels.values().forEach(ServerLevel::save); }
}
