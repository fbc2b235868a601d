// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.function.Function;

public record Property<T>(String name, Function<String, T> parser) {}
