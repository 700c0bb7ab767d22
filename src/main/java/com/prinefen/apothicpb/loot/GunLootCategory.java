/*
 * Defines Apotheosis loot categories for Point Blank guns through a deferred register that the mod
 * constructor attaches to the mod bus. A gun in one of the class tags matches both GUN and its
 * class category. Which of the two it gets then rests on the last LootCategory argument: 100 for
 * GUN and 90 for each class.
 */
package com.prinefen.apothicpb.loot;

import static com.prinefen.apothicpb.ApothicPointBlank.MODID;

import com.vicmatskiv.pointblank.item.GunItem;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.loot.LootCategory;
import dev.shadowsoffire.apothic_attributes.api.ALObjects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Loot categories for Point Blank guns: one covering every {@link GunItem}, and one per weapon
 * class covering the guns in the item tag {@code apothic_pointblank:gun/<class>}.
 *
 * Slot selection: all categories use the main hand slot group.
 */
public final class GunLootCategory {

    /**
     * The holders below only resolve once this register has been attached to the mod event bus.
     */
    public static final DeferredRegister<LootCategory> LOOT_CATEGORIES = DeferredRegister
            .create(Apoth.BuiltInRegs.LOOT_CATEGORY, MODID);

    public static final DeferredHolder<LootCategory, LootCategory> GUN = LOOT_CATEGORIES
            .register("gun", () -> new LootCategory(
                    (stack) -> stack.getItem() instanceof GunItem,
                    ALObjects.EquipmentSlotGroups.MAINHAND, 100));

    /**
     * Each call to registerGunClass adds an entry to LOOT_CATEGORIES when the class is
     * initialized, in field order.
     */
    public static final DeferredHolder<LootCategory, LootCategory> GUN_SHOTGUN = registerGunClass(
            "shotgun");
    public static final DeferredHolder<LootCategory, LootCategory> GUN_SNIPER = registerGunClass(
            "sniper");
    public static final DeferredHolder<LootCategory, LootCategory> GUN_LAUNCHER = registerGunClass(
            "launcher");
    public static final DeferredHolder<LootCategory, LootCategory> GUN_SMALL_ARMS = registerGunClass(
            "small_arms");

    /** Registers a category for guns tagged {@code apothic_pointblank:gun/<weaponClass>}. */
    private static DeferredHolder<LootCategory, LootCategory> registerGunClass(
            final String weaponClass) {
        // The tag is built once and captured by the predicate. For "shotgun" it is
        // apothic_pointblank:gun/shotgun, and the category id is apothic_pointblank:shotgun.
        final TagKey<Item> tag = TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath(MODID, "gun/" + weaponClass));
        // Both checks must pass, so tagging an item that is not a GunItem never puts it in a class
        // category.
        return LOOT_CATEGORIES.register(weaponClass, () -> new LootCategory(
                (stack) -> stack.getItem() instanceof GunItem && stack.is(tag),
                ALObjects.EquipmentSlotGroups.MAINHAND, 90));
    }

    private GunLootCategory() {
    }
}
