/*
 * Rewrites the pellet count in the pair returned by getPelletCountAndSpread and keeps the spread
 * as it is. The rounded flat bonus and the duplicate roll are summed, then applied to the original
 * count in one step.
 */
package com.prinefen.apothicpb.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.datafixers.util.Pair;
import com.vicmatskiv.pointblank.feature.FireModeFeature;
import com.prinefen.apothicpb.PBAttributes;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Adds {@link PBAttributes#GUN_PELLET_COUNT_BONUS} to the pellet count and, on the server,
 * rolls {@link PBAttributes#GUN_BULLET_DUPLICATE_CHANCE} for one extra pellet.
 */
@Mixin(FireModeFeature.class)
abstract class FireModeFeatureMixin {

    @ModifyReturnValue(method = "getPelletCountAndSpread", at = @At("RETURN"), remap = false)
    private static Pair<Integer, Double> apothicPB$addPelletCountBonus(Pair<Integer, Double> original, @Local(name = "player") LivingEntity player) {
        int bonus = (int) Math.round(player.getAttributeValue(PBAttributes.GUN_PELLET_COUNT_BONUS));
        double duplicateChance = player.getAttributeValue(PBAttributes.GUN_BULLET_DUPLICATE_CHANCE);
        // The roll happens only off the client and succeeds when nextFloat is below the chance; a
        // chance of 0.25 adds one pellet about a quarter of the time.
        if (duplicateChance > 0.0 && !player.level().isClientSide() && player.level().getRandom().nextFloat() < duplicateChance) {
            bonus += 1;
        }
        if (bonus == 0) {
            return original;
        }
        // A negative bonus cannot drop the count below one: 8 pellets with a bonus of -10 yield 1.
        return Pair.of(Math.max(1, original.getFirst() + bonus), original.getSecond());
    }
}
