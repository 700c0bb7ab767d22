package com.prinefen.apothicpb.event;

import static com.prinefen.apothicpb.ApothicPointBlank.MODID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/**
 * One-shot gun damage multiplier stored in the shooter's persistent data.
 * It is consumed by {@link GunDamageHandler} on the shooter's next gun hit.
 */
public final class PendingGunDamageBoost {

    /**
     * Prefixed with the mod id so it does not clash with other mods' keys in the shared persistent
     * data tag.
     */
    private static final String KEY = MODID + ".pending_gun_damage_mult";

    public static void set(final LivingEntity shooter, final float multiplier) {
        // This overwrites any pending value. A second set before the next gun hit replaces the
        // first, so boosts never stack.
        shooter.getPersistentData().putFloat(KEY, multiplier);
    }

    /** Returns the stashed multiplier and clears it; returns 1.0f when absent. */
    public static float consume(final LivingEntity shooter) {
        CompoundTag data = shooter.getPersistentData();
        if (!data.contains(KEY)) {
            return 1.0F;
        }
        float multiplier = data.getFloat(KEY);
        // Removed on read, so the boost applies to exactly one hit.
        data.remove(KEY);
        return multiplier;
    }

    private PendingGunDamageBoost() {
    }
}
