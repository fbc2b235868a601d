// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.*;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
	public static final Codec<BlockState> CODEC = new Codec<>(state -> {
		JsonObject json = new JsonObject();
		json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock).toString());
		state.values.forEach((property, value) -> json.addProperty(property.name(), value.toString().toLowerCase()));
		return json;
	}, json -> {
		BlockState state = BuiltInRegistries.BLOCK.getValue(Identifier.parse(json.getAsJsonObject().get("Name").getAsString())).defaultBlockState();
		for (Property<?> property : state.values.keySet()) {
			state = state.withParsed(property, json.getAsJsonObject().get(property.name()).getAsString());
		}
		return state;
	});
	/**
	 * A missing property throws NullPointerException here, where Minecraft throws
	 * IllegalArgumentException.
	 */
	public <T> T getValue(Property<T> property) { return (T) Objects.requireNonNull(values.get(property), property.name()); }
	public <T> BlockState setValue(Property<T> property, T value) {
		getValue(property);
		Map<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}
	private <T> BlockState withParsed(Property<T> property, String name) { return setValue(property, property.parser().apply(name)); }
	public boolean is(Block block) { return getBlock == block; }
	public boolean canBeReplaced() { return getBlock.properties.replaceable; }
	public boolean blocksMotion() { return getBlock.properties.hasCollision; }
	public boolean canSurvive(Level level, BlockPos pos) { return getBlock.canSurvive(this, level, pos); }
}
