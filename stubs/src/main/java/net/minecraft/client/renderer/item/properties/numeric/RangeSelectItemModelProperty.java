// Stand-in for Minecraft.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.MapCodec;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;

public interface RangeSelectItemModelProperty {
	float get(ItemStack itemStack, ClientLevel level, ItemOwner owner, int seed);
	MapCodec<? extends RangeSelectItemModelProperty> type();
}
