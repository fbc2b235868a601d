/*
 * A redstone wall torch block that adds no behaviour of its own; codec() returns the parent
 * RedstoneWallTorchBlock codec rather than a codec for this subclass.
 */
package com.velberen.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.RedstoneWallTorchBlock;

public class TemporaryRedstoneWallTorchBlock extends RedstoneWallTorchBlock {

    public TemporaryRedstoneWallTorchBlock(Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<RedstoneWallTorchBlock> codec() {
        return RedstoneWallTorchBlock.CODEC;
    }
}
