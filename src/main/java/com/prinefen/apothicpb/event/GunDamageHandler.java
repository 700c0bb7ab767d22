package com.prinefen.apothicpb.event;

import com.vicmatskiv.pointblank.item.GunItem;
import com.prinefen.apothicpb.PBAttributes;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Intercepts incoming living damage and applies the player's gun-damage attributes whenever
 * the damage source is a player holding a gun in the main hand. Any {@link PendingGunDamageBoost}
 * is consumed and multiplied in as well. Damage the player deals to itself is left alone.
 */
public final class GunDamageHandler {

    @SubscribeEvent
    public static void onIncomingDamage(final LivingIncomingDamageEvent event) {
        // getEntity is the responsible entity, so a projectile hit counts as the shooting
        // player's.
        if (event.getSource().getEntity() instanceof Player shooter) {
            if (event.getEntity() == shooter) {
                return;
            }
            ItemStack gunStack = shooter.getMainHandItem();
            // The main hand is checked when the hit lands, not when the shot fired. A hit that
            // lands after swapping away from the gun is left unscaled. A melee hit while holding a
            // gun is scaled.
            if (!(gunStack.getItem() instanceof GunItem)) {
                return;
            }

            double flat = shooter.getAttributeValue(PBAttributes.GUN_DAMAGE);
            double mult = shooter.getAttributeValue(PBAttributes.GUN_DAMAGE_MULT);

            // Consumed before the no-change check, so a pending boost is spent on this hit even
            // when it has no effect.
            float bonusMult = PendingGunDamageBoost.consume(shooter);
            if (flat == 0.0 && mult == 1.0 && bonusMult == 1.0F) {
                return;
            }

            // Flat bonus first, then both multipliers. For example, 10 damage with flat 5, mult
            // 1.5 and boost 2 gives (10 + 5) * 1.5 * 2 = 45.
            float scaled = (float) ((event.getAmount() + flat) * mult * bonusMult);
            event.setAmount(scaled);
        }
    }

    private GunDamageHandler() {
    }
}
