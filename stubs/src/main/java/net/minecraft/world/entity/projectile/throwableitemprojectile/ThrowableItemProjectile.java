// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

public abstract class ThrowableItemProjectile extends Projectile {
	private ItemStack item = new ItemStack(getDefaultItem());
	protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
	protected abstract Item getDefaultItem();
	public ItemStack getItem() { return item; }
	public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putString("Item", BuiltInRegistries.ITEM.getKey(item.getItem()).toString());
	}
	/**
	 * A missing Item entry reloads as a torch rather than getDefaultItem() as in Minecraft.
	 */
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		item = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(input.getStringOr("Item", "minecraft:torch"))));
	}
}
