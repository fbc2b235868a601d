// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent FLINTANDSTEEL_USE = new SoundEvent("minecraft:item.flintandsteel.use");
}
