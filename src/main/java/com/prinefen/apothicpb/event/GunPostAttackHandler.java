/*
 * Reacts after damage has been applied (LivingDamageEvent.Post), so only hits that actually went
 * through trigger the held gun's post-attack enchantment effects. Unlike GunDamageHandler, damage
 * the shooter deals to itself is not filtered out.
 */
package com.prinefen.apothicpb.event;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Runs {@link EnchantmentHelper#doPostAttackEffectsWithItemSource} with the held gun as item source
 * when a player's gun hit damages a target on the server.
 */
public final class GunPostAttackHandler {

    @SubscribeEvent
    public static void onDamageDealt(final LivingDamageEvent.Post event) {
        // The source's causing entity is used rather than the direct one, so a projectile's hit
        // still counts for the player who fired it.
        if (event.getSource().getEntity() instanceof Player shooter) {
            ItemStack gunStack = shooter.getMainHandItem();
            if (!(gunStack.getItem() instanceof GunItem)) {
                return;
            }

            LivingEntity target = event.getEntity();
            // Enchantment post-attack effects need a ServerLevel, so client-side events end here
            // with no effect.
            if (!(target.level() instanceof ServerLevel serverLevel)) {
                return;
            }
            EnchantmentHelper.doPostAttackEffectsWithItemSource(serverLevel, target, event.getSource(),
                    gunStack);
        }
    }

    private GunPostAttackHandler() {
    }
}
