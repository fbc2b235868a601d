// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.Map;

public class Block extends BlockBehaviour {
	public static final int UPDATE_ALL_IMMEDIATE = 11;
	private BlockState defaultBlockState = new BlockState(this, Map.of());
	public Block(Properties properties) { super(properties); }
	protected void registerDefaultState(Map<? extends Property<?>, ?> values) { defaultBlockState = new BlockState(this, Map.copyOf(values)); }
	public BlockState defaultBlockState() { return defaultBlockState; }
	protected static <B extends Block> MapCodec<B> simpleCodec(Class<B> type) {
		return new MapCodec<>((block, json) -> json.addProperty("id", BuiltInRegistries.BLOCK.getKey(block).toString()),
				json -> type.cast(BuiltInRegistries.BLOCK.getValue(Identifier.parse(json.get("id").getAsString()))));
	}
	/**
	 * Drops the item at the block centre with no random offset, velocity or game-rule check,
	 * unlike Minecraft.
	 */
	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		ItemEntity item = new ItemEntity(level, stack);
		item.setPos(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
		level.addFreshEntity(item);
	}
}
