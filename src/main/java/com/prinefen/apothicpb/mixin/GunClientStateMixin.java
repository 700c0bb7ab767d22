package com.prinefen.apothicpb.mixin;

import com.vicmatskiv.pointblank.client.GunClientState;
import com.vicmatskiv.pointblank.feature.FireModeFeature;
import com.prinefen.apothicpb.PBAttributes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Scales the RPM used for the client-side fire cooldown by the local player's
 * {@link PBAttributes#GUN_FIRE_RATE_MULT}. The multiplier is floored at 0.05 and the
 * resulting RPM at 1.
 */
@Mixin(GunClientState.class)
abstract class GunClientStateMixin {

    @Redirect(method = "getFireCooldownDuration",
            at = @At(value = "INVOKE",
                    target = "Lcom/vicmatskiv/pointblank/feature/FireModeFeature;getRpm(Lnet/minecraft/world/item/ItemStack;)I"),
            remap = false)
    private static int apothicPB$scaleRpm(ItemStack stack) {
        int rpm = FireModeFeature.getRpm(stack);
        // The local player's attribute is used, not the gun holder's.
        LocalPlayer player = Minecraft.getInstance().player;
        // With no local player, the base RPM is used unscaled.
        if (player == null) {
            return rpm;
        }
        double mult = player.getAttributeValue(PBAttributes.GUN_FIRE_RATE_MULT);
        // For example, 600 RPM at mult 1.5 gives 900. A mult of 0 is floored to 0.05, giving 30.
        // The cast truncates, and the result never drops below 1.
        return (int) Math.max(1, rpm * Math.max(0.05, mult));
    }
}
