// Stand-in for the loot-and-gem mod's LootCategory: the kind of loot an item is.
package dev.shadowsoffire.apotheosis.loot;

import java.util.Comparator;
import java.util.function.Predicate;

import dev.shadowsoffire.apotheosis.Apoth;
import net.minecraft.world.item.ItemStack;

public record LootCategory(Predicate<ItemStack> validator, String slots, int priority) {
    public static LootCategory forItem(ItemStack stack) {
        return Apoth.BuiltInRegs.LOOT_CATEGORY.values().stream()
                .sorted(Comparator.comparingInt(LootCategory::priority))
                .filter(category -> category.validator.test(stack)).findFirst().orElse(null);
    }
}
