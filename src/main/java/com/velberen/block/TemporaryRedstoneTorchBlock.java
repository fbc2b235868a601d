/*
 * A redstone torch block that adds no behaviour of its own; codec() returns the parent's codec
 * rather than a codec for this subclass.
 */
package com.velberen.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.RedstoneTorchBlock;

public class TemporaryRedstoneTorchBlock extends RedstoneTorchBlock {

    public TemporaryRedstoneTorchBlock(Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<? extends RedstoneTorchBlock> codec() {
        return RedstoneTorchBlock.CODEC;
    }
}
