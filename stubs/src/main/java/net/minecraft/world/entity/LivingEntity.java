// Stand-in for the game's LivingEntity: attributes, health, damage through the game bus, knockback.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final EntityType type;
    private final Map<Attribute, Double> baseValues = new HashMap<>();
    private final float maxHealth;
    private float health;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public LivingEntity(EntityType type, Level level, float maxHealth) {
        super(level);
        this.type = type;
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public double getAttributeValue(Holder<Attribute> holder) {
        Attribute attribute = holder.value();
        if (!type.attributes.contains(attribute)) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        // Only the base value or the default is read here, clamped by the attribute, while the
        // game also applies the attribute's modifiers.
        return attribute.sanitizeValue(baseValues.getOrDefault(attribute, attribute.getDefaultValue()));
    }

    public void setBaseValue(Holder<Attribute> holder, double value) {
        baseValues.put(holder.value(), value);
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public boolean hurt(DamageSource source, float amount) {
        float taken = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount)).getAmount();
        health -= taken;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source));
        // No cancel check, armor or invulnerability applies here, and the result is always true,
        // unlike the game's hurt.
        return true;
    }

    public void knockback(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        deltaMovement = new Vec3(deltaMovement.x() / 2 - x / length * strength, deltaMovement.y(),
                deltaMovement.z() / 2 - z / length * strength);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }
}
