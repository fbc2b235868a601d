// Stand-in for Minecraft.
package net.minecraft.server.level;

import com.google.gson.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

import java.nio.file.Path;

public class ServerLevel extends Level {
	private final Path file;
	private final DimensionDataStorage dataStorage;
	public ServerLevel(Path folder) {
		super(false);
		file = folder.resolve("level.json");
		dataStorage = new DimensionDataStorage(folder.resolve("data"));
		JsonObject saved = DimensionDataStorage.read(file) instanceof JsonObject json ? json : new JsonObject();
		gameTime = saved.has("time") ? saved.get("time").getAsLong() : 0;
		saved.entrySet().stream().filter(entry -> entry.getValue().isJsonObject()).forEach(entry -> blocks.put(BlockPos.CODEC.decode(JsonParser.parseString(entry.getKey())),
				BlockState.CODEC.decode(entry.getValue())));
	}
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	/**
	 * Writes game time and blocks to a JSON file, unlike Minecraft's region and NBT storage.
	 */
	public void save() {
		JsonObject json = new JsonObject();
		json.addProperty("time", gameTime);
		blocks.forEach((pos, state) -> json.add(BlockPos.CODEC.encode(pos).toString(), BlockState.CODEC.encode(state)));
		DimensionDataStorage.write(file, json);
		dataStorage.saveAll();
	}
}
