/*
 * Adds the projectile owner's GUN_EXPLOSION_POWER attribute value to the power argument of
 * CustomExplosion.explode before the method body runs, so the rest of explode works with the
 * raised value. The boost applies only when the entity argument is a projectile with a living
 * owner.
 */
package com.prinefen.apothicpb.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.vicmatskiv.pointblank.explosion.CustomExplosion;
import com.prinefen.apothicpb.PBAttributes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Raises the power of explosions caused by projectiles by the owner's
 * {@link PBAttributes#GUN_EXPLOSION_POWER}.
 */
@Mixin(CustomExplosion.class)
abstract class CustomExplosionMixin {

    @ModifyVariable(
            method = "explode(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/Item;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/damagesource/DamageSource;Lnet/minecraft/world/level/ExplosionDamageCalculator;DDDFZLnet/minecraft/world/level/Level$ExplosionInteraction;Z)Lcom/vicmatskiv/pointblank/explosion/CustomExplosion;",
            at = @At("HEAD"), ordinal = 0, argsOnly = true, remap = false)
    private static float apothicPB$boostLauncherExplosionPower(float power, @Local Entity entity) {
        // Any other source entity, or a projectile with no living owner, keeps the base power. The
        // attribute is added, not multiplied: power 4.0 with attribute 1.5 becomes 5.5.
        if (entity instanceof Projectile proj && proj.getOwner() instanceof LivingEntity living) {
            power += (float) living.getAttributeValue(PBAttributes.GUN_EXPLOSION_POWER);
        }
        return power;
    }
}
