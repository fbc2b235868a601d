// Stand-in for Minecraft: fires the Fabric events as the game does.
package net.minecraft.world.entity.player;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Player extends LivingEntity {
	private final boolean creative;
	public Player(Level level, boolean creative) { super(EntityType.PLAYER, level); this.creative = creative; }
	public boolean hasInfiniteMaterials() { return creative; }
	public void attack(Entity target) {
		if (AttackEntityCallback.EVENT.invoker().interact(this, level(), InteractionHand.MAIN_HAND, target, new EntityHitResult(target)) == InteractionResult.PASS) {
			// Always deals one point of generic damage, unlike Minecraft's attribute-based attack
			// damage.
			target.hurt(level().damageSources().generic(), 1);
		}
	}
	public InteractionResult interactOn(Entity entity, InteractionHand hand) { return UseEntityCallback.EVENT.invoker().interact(this, level(), hand, entity, new EntityHitResult(entity)); }
	public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) { return UseBlockCallback.EVENT.invoker().interact(this, level(), hand, hit); }
	public InteractionResult useItem(InteractionHand hand) { return getItemInHand(hand).getItem().use(level(), this, hand); }
}
