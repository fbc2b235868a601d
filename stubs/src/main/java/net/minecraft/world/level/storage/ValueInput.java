// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.google.gson.JsonObject;

public record ValueInput(JsonObject json) {
	/**
	 * Mistyped values can throw; Minecraft returns the default.
	 */
	public int getIntOr(String key, int defaultValue) { return json.has(key) ? json.get(key).getAsInt() : defaultValue; }
	public boolean getBooleanOr(String key, boolean defaultValue) { return json.has(key) ? json.get(key).getAsBoolean() : defaultValue; }
	public String getStringOr(String key, String defaultValue) { return json.has(key) ? json.get(key).getAsString() : defaultValue; }
}
