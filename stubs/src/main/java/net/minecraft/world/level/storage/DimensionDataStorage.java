// Stand-in for Minecraft: saved data in JSON files.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import net.minecraft.world.level.saveddata.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class DimensionDataStorage {
	private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();
	private final Path folder;
	public DimensionDataStorage(Path folder) { this.folder = folder; }
	/**
	 * Plain JSON per type here, where Minecraft keeps compressed NBT in .dat files.
	 */
	private Path file(SavedDataType<?> type) { return folder.resolve(type.id().namespace() + "_" + type.id().getPath() + ".json"); }
	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		return (T) cache.computeIfAbsent(type, unused -> {
			JsonElement saved = read(file(type));
			return saved == null ? type.constructor().get() : type.codec().decode(saved);
		});
	}
	public <T extends SavedData> void saveAll() {
		cache.forEach((type, data) -> {
			if (data.isDirty()) {
				write(file(type), ((SavedDataType<T>) type).codec().encode((T) data));
				data.setDirty(false);
			}
		});
	}
	public static JsonElement read(Path file) {
		try {
			return Files.exists(file) ? JsonParser.parseString(Files.readString(file)) : null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public static void write(Path file, JsonElement json) {
		try {
			Files.writeString(Files.createDirectories(file.getParent()).resolve(file.getFileName()), json.toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
