/*
 * Hooks the start of SoundFeature.playFireSound and passes the firing player and gun stack to
 * GunFiredHandler.onGunFired before the sound plays. Each fire-sound call therefore also acts as a
 * gun-fired notification.
 */
package com.prinefen.apothicpb.mixin;

import com.vicmatskiv.pointblank.feature.SoundFeature;
import com.prinefen.apothicpb.event.GunFiredHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Notifies {@link GunFiredHandler} whenever a gun plays its fire sound.
 */
@Mixin(SoundFeature.class)
abstract class SoundFeatureMixin {

    @Inject(method = "playFireSound", at = @At("HEAD"), remap = false)
    private static void apothicPB$onGunFired(Player player, ItemStack itemStack, CallbackInfo ci) {
        GunFiredHandler.onGunFired(player, itemStack);
    }
}
