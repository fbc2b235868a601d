/*
 * Lets bows and crossbows shoot torches by hooking the start of two ProjectileWeaponItem methods.
 * The ammo lookup returns an offhand torch before the normal search runs. Projectile creation
 * swaps in a TorchProjectileEntity whenever the ammo stack is a torch. Both hooks rely on
 * isTorchItem, which accepts four torch items.
 */
package com.velberen.mixin;

import com.velberen.VelbeRen;
import com.velberen.entity.TorchProjectileEntity;

import java.util.function.Predicate;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ProjectileWeaponItem.class)
public class ProjectileWeaponItemMixin {

    // allow holding torch in offhand to be recognized as ammo
    @Inject(method = "getHeldProjectile", at = @At("HEAD"), cancellable = true)
    private static void allowOffhandTorch(LivingEntity entity, Predicate<ItemStack> valid, CallbackInfoReturnable<ItemStack> cir) {
        ItemStack offhand = entity.getItemInHand(InteractionHand.OFF_HAND);
        // An offhand torch wins even over ammo the valid predicate would pick; otherwise no return
        // value is set and the normal lookup continues.
        if (isTorchItem(offhand)) {
            cir.setReturnValue(offhand);
        }
    }

    // when torch is used as the projectile, create our custom torch entity
    // instead of the standard arrow-like projectile
    @Inject(method = "createProjectile", at = @At("HEAD"), cancellable = true)
    private void onCreateTorchProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit, CallbackInfoReturnable<Projectile> cir) {
        if (isTorchItem(projectile)) {
            TorchProjectileEntity torch = new TorchProjectileEntity(VelbeRen.TORCH_PROJECTILE, level);
            torch.setOwner(shooter);
            torch.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
            // Only a one-item copy is stored, so the entity's item is separate from the ammo
            // stack.
            torch.setItem(projectile.copyWithCount(1));
            // Crossbow shots always count as full draw; any other weapon counts only when isCrit
            // is true.
            boolean isFullDraw = weapon.getItem() instanceof CrossbowItem || isCrit;
            torch.setFullDraw(isFullDraw);
            // Piercing is read only on the server, because the enchantment lookup needs a
            // ServerLevel.
            if (level instanceof ServerLevel serverLevel) {
                int pierceLevel = EnchantmentHelper.getPiercingCount(serverLevel, weapon, projectile);
                if (pierceLevel > 0) {
                    torch.setPierceLevel(pierceLevel);
                }
            }

            // intangible projectiles are marked temporary unless the shooter has infinite materials
            boolean isInfiniteMaterialShooter = shooter instanceof Player p && p.hasInfiniteMaterials();
            if (projectile.has(DataComponents.INTANGIBLE_PROJECTILE) && !isInfiniteMaterialShooter) {
                torch.setTemporary(true);
            }

            // Setting the return value cancels vanilla creation; non-torch ammo leaves cir
            // untouched and gets the normal projectile.
            cir.setReturnValue(torch);
        }
    }

    private static boolean isTorchItem(ItemStack stack) {
        if (stack.isEmpty()) return false;

        // Any item other than these four torches is rejected.
        if (!stack.is(Items.TORCH) && !stack.is(Items.SOUL_TORCH) && !stack.is(Items.REDSTONE_TORCH) && !stack.is(Items.COPPER_TORCH)) {
            return false;
        }
        return true;
    }
}
