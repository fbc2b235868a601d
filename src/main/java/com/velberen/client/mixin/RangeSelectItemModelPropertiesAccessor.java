/*
 * Mixin accessor that exposes the static ID_MAPPER of RangeSelectItemModelProperties, which maps
 * ids to numeric item-model property codecs, so that new property types can be registered into it
 * under their own ids.
 */
package com.velberen.client.mixin;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangeSelectItemModelProperties.class)
public interface RangeSelectItemModelPropertiesAccessor {

    @Accessor(value = "ID_MAPPER", remap = false)
    static ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> getID_MAPPER() {
        // Mixin supplies the real body when it applies the accessor, so this throw runs only if
        // the accessor was never applied.
        throw new AssertionError();
    }
}
