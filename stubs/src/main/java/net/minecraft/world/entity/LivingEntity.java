// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

import java.util.*;

public abstract class LivingEntity extends Entity implements ItemOwner {
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private float health = 20;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
	public void tick() { super.tick(); useItemRemaining--; }
	public boolean hurt(DamageSource source, float amount) { health -= amount; return true; }
	public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); useItemRemaining = useItem.getItem().getUseDuration(useItem, this); }
	public void releaseUsingItem() { useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining); useItem = ItemStack.EMPTY; }
	public float getHealth() { return health; }
	public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public boolean hasInfiniteMaterials() { return false; }
	public LivingEntity asLivingEntity() { return this; }
	/**
	 * Only arrows held in either hand count here, while Minecraft's base class returns empty and
	 * Player searches the inventory.
	 */
	public ItemStack getProjectile(ItemStack weapon) { return ProjectileWeaponItem.getHeldProjectile(this, stack -> stack.is(Items.ARROW)); }
}
