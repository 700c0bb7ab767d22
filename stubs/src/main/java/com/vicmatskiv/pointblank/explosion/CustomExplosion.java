// Stand-in for the gun mod's CustomExplosion: an explosion made with a power (nothing is hit here).
package com.vicmatskiv.pointblank.explosion;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.*;

public class CustomExplosion {
    private final float power;

    private CustomExplosion(float power) {
        this.power = power;
    }

    public static CustomExplosion explode(Level level, Item item, Entity entity, DamageSource source,
            ExplosionDamageCalculator calculator, double x, double y, double z, float power, boolean fire,
            Level.ExplosionInteraction interaction, boolean particles) {
        return new CustomExplosion(power);
    }

    public float getPower() {
        return power;
    }
}
