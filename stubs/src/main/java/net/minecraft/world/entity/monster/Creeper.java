// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Creeper extends LivingEntity {
	private boolean ignited;
	public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
	public void ignite() { ignited = true; }
	public boolean isIgnited() { return ignited; }
}
