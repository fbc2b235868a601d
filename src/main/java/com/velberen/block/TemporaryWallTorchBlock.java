/*
 * A wall torch block that passes its flame particle and properties straight to WallTorchBlock and
 * adds no behaviour; codec() returns the parent WallTorchBlock codec rather than one of its own.
 */
package com.velberen.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.WallTorchBlock;

public class TemporaryWallTorchBlock extends WallTorchBlock {

    public TemporaryWallTorchBlock(SimpleParticleType flameParticle, Properties properties) {
        super(flameParticle, properties);
    }

    @Override
    public MapCodec<WallTorchBlock> codec() {
        return WallTorchBlock.CODEC;
    }
}
