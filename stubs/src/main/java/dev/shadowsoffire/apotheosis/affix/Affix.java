// Stand-in for the loot-and-gem mod's Affix: cooldowns on the level's game time and number formatting.
package dev.shadowsoffire.apotheosis.affix;

import java.text.*;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class Affix {
    public static boolean isOnCooldown(ResourceLocation id, int cooldown, LivingEntity entity) {
        String key = "cooldown." + id;
        return entity.getPersistentData().contains(key)
                && entity.level().getGameTime() < entity.getPersistentData().getLong(key) + cooldown;
    }

    public static void startCooldown(ResourceLocation id, LivingEntity entity) {
        entity.getPersistentData().putLong("cooldown." + id, entity.level().getGameTime());
    }

    public static String fmt(float value) {
        return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }
}
