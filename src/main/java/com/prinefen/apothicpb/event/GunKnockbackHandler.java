package com.prinefen.apothicpb.event;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

/**
 * Knocks back the target of a gun hit using the shooter's
 * {@link Attributes#ATTACK_KNOCKBACK}, pushing it in the direction the shooter faces.
 */
public final class GunKnockbackHandler {

    @SubscribeEvent
    public static void onDamageDealt(final LivingDamageEvent.Post event) {
        // Post fires after damage has been applied, so only hits that actually dealt damage knock
        // back.
        if (event.getSource().getEntity() instanceof Player shooter) {
            ItemStack gunStack = shooter.getMainHandItem();
            if (!(gunStack.getItem() instanceof GunItem)) {
                return;
            }

            float strength = (float) shooter.getAttributeValue(Attributes.ATTACK_KNOCKBACK);
            if (strength <= 0.0F) {
                return;
            }

            // Half of the attack knockback, directed along the shooter's yaw.
            LivingEntity target = event.getEntity();
            // Yaw is converted from degrees to radians. At yaw 0 the ratio is (0, -1). knockback
            // pushes opposite the ratio, which is +Z, the way a yaw-0 player faces. An
            // ATTACK_KNOCKBACK of 2 gives strength 1.0.
            target.knockback(strength * 0.5f,
                    Mth.sin(shooter.getYRot() * Mth.DEG_TO_RAD),
                    -Mth.cos(shooter.getYRot() * Mth.DEG_TO_RAD));
        }
    }

    private GunKnockbackHandler() {
    }
}
