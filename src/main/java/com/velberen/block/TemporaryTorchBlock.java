/*
 * A torch block that passes its flame particle and properties straight to TorchBlock and adds no
 * behaviour; codec() returns the parent TorchBlock codec rather than one of its own.
 */
package com.velberen.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.TorchBlock;

public class TemporaryTorchBlock extends TorchBlock {

    public TemporaryTorchBlock(SimpleParticleType flameParticle, Properties properties) {
        super(flameParticle, properties);
    }

    @Override
    public MapCodec<? extends TorchBlock> codec() {
        return TorchBlock.CODEC;
    }
}
