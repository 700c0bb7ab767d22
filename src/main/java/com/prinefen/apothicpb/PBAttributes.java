package com.prinefen.apothicpb;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the gun-related attributes and (through
 * {@link #onModifyAttributes}) adds them to every entity type.
 *
 * Multiplicative attributes default to {@code 1.0}, and additive attributes to {@code 0.0}.
 *
 * All attributes are syncable.
 */
public final class PBAttributes {

    /**
     * Attribute registry for the gun attributes below.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister
            .create(Registries.ATTRIBUTE, ApothicPointBlank.MODID);

    /**
     * Flat damage added to a gun hit before the multiplier is applied.
     */
    public static final DeferredHolder<Attribute, Attribute> GUN_DAMAGE =
            ATTRIBUTES.register("gun_damage", () -> new RangedAttribute(
                    "attribute.apothic_pointblank.gun_damage", 0.0, 0.0, 100_000.0).setSyncable(true));

    /**
     * Multiplier applied to gun damage after the flat bonus.
     */
    public static final DeferredHolder<Attribute, Attribute> GUN_DAMAGE_MULT =
            ATTRIBUTES.register("gun_damage_mult", () -> new RangedAttribute(
                    "attribute.apothic_pointblank.gun_damage_mult", 1.0, 0.0, 100_000.0)
                    .setSyncable(true));

    /**
     * Fire-rate multiplier. Like the other multipliers it defaults to 1.0, which leaves the gun
     * unchanged, and is clamped to [0, 100000].
     */
    public static final DeferredHolder<Attribute, Attribute> GUN_FIRE_RATE_MULT =
            ATTRIBUTES.register("gun_fire_rate_mult", () -> new RangedAttribute(
                    "attribute.apothic_pointblank.gun_fire_rate_mult", 1.0, 0.0, 100_000.0)
                    .setSyncable(true));

    /**
     * Reload-speed multiplier. It defaults to 1.0 and is clamped to [0, 100000]. A value of 0.0 is
     * within range.
     */
    public static final DeferredHolder<Attribute, Attribute> GUN_RELOAD_SPEED_MULT =
            ATTRIBUTES.register("gun_reload_speed_mult", () -> new RangedAttribute(
                    "attribute.apothic_pointblank.gun_reload_speed_mult", 1.0, 0.0, 100_000.0)
                    .setSyncable(true));

    /**
     * Extra pellets per shot. GunDamageHandler does not read this.
     */
    public static final DeferredHolder<Attribute, Attribute> GUN_PELLET_COUNT_BONUS =
            ATTRIBUTES.register("gun_pellet_count_bonus", () -> new RangedAttribute(
                    "attribute.apothic_pointblank.gun_pellet_count_bonus", 0.0, 0.0, 1000.0)
                    .setSyncable(true));

    /**
     * Probability {@code [0..1]} that a fired bullet is duplicated.
     */
    public static final DeferredHolder<Attribute, Attribute> GUN_BULLET_DUPLICATE_CHANCE =
            ATTRIBUTES.register("gun_bullet_duplicate_chance", () -> new RangedAttribute(
                    "attribute.apothic_pointblank.gun_bullet_duplicate_chance", 0.0, 0.0, 1.0)
                    .setSyncable(true));

    /**
     * Extra explosion power for gun projectiles.
     */
    public static final DeferredHolder<Attribute, Attribute> GUN_EXPLOSION_POWER =
            ATTRIBUTES.register("gun_explosion_power", () -> new RangedAttribute(
                    "attribute.apothic_pointblank.gun_explosion_power", 0.0, 0.0, 1000.0)
                    .setSyncable(true));

    /**
     * Mod bus listener: adds every gun attribute to every entity type listed by
     * {@link EntityAttributeModificationEvent#getTypes}.
     */
    public static void onModifyAttributes(final EntityAttributeModificationEvent event) {
        // Every entity type gets every gun attribute, mobs included. The handlers call
        // getAttributeValue on the shooter, which needs the attribute to be present on the
        // shooter's type. Dropping an add here leaves those lookups without the attribute.
        event.getTypes().forEach(type -> {
            event.add(type, GUN_DAMAGE);
            event.add(type, GUN_DAMAGE_MULT);
            event.add(type, GUN_FIRE_RATE_MULT);
            event.add(type, GUN_RELOAD_SPEED_MULT);
            event.add(type, GUN_PELLET_COUNT_BONUS);
            // RangedAttribute clamps this to [0, 1]. Modifiers that sum past 1.0 still read as a
            // certain duplicate.
            event.add(type, GUN_BULLET_DUPLICATE_CHANCE);
            event.add(type, GUN_EXPLOSION_POWER);
        });
    }

    private PBAttributes() {}
}
