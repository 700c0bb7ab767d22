/*
 * Shortens the cooldown returned by GunItem.getReloadingCooldownTime by dividing it by the
 * player's reload speed multiplier.
 */
package com.prinefen.apothicpb.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.vicmatskiv.pointblank.item.GunItem;
import com.prinefen.apothicpb.PBAttributes;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Divides the reload cooldown by the player's {@link PBAttributes#GUN_RELOAD_SPEED_MULT},
 * floored at 0.05.
 */
@Mixin(GunItem.class)
abstract class GunItemMixin {

    @ModifyReturnValue(method = "getReloadingCooldownTime", at = @At("RETURN"), remap = false)
    private long apothicPB$scaleReloadCooldown(long original, @Local(name = "player") LivingEntity player) {
        double mult = player.getAttributeValue(PBAttributes.GUN_RELOAD_SPEED_MULT);
        // The 0.05 floor prevents division by zero or by a negative value. For example, 60 with a
        // multiplier of 1.5 gives 40, and a multiplier of 0 or less gives 1200. The cast truncates
        // the result.
        return (long) (original / Math.max(0.05, mult));
    }
}
