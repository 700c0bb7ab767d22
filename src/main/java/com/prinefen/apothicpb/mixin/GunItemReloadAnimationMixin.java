/*
 * Attaches a speed handler to each reload animation controller that GunItem creates, then returns
 * the same list. The handler reads the attribute from the local client player each time it is
 * called, not once at creation. It uses the same attribute and 0.05 floor as the cooldown division
 * in GunItemMixin.
 */
package com.prinefen.apothicpb.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.vicmatskiv.pointblank.client.controller.GunStateAnimationController;
import com.vicmatskiv.pointblank.item.GunItem;
import com.prinefen.apothicpb.PBAttributes;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Sets the speed of every reload animation controller to the local player's
 * {@link PBAttributes#GUN_RELOAD_SPEED_MULT}, floored at 0.05, or 1.0 without a player.
 */
@Mixin(GunItem.class)
abstract class GunItemReloadAnimationMixin {

    @ModifyReturnValue(method = "createReloadAnimationControllers", at = @At("RETURN"), remap = false)
    private List<GunStateAnimationController> apothicPB$scaleReloadAnimationSpeed(List<GunStateAnimationController> controllers) {
        for (GunStateAnimationController controller : controllers) {
            controller.setAnimationSpeedHandler(item -> {
                LocalPlayer player = Minecraft.getInstance().player;
                // With no client player, the handler returns 1.0. Otherwise it returns the
                // attribute value, and a zero or negative value still yields 0.05.
                if (player == null) {
                    return 1.0;
                }
                return Math.max(0.05, player.getAttributeValue(PBAttributes.GUN_RELOAD_SPEED_MULT));
            });
        }
        return controllers;
    }
}
