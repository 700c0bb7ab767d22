// Stand-in for the loot-and-gem mod's GemInstance: a gem in one socket of an item.
package dev.shadowsoffire.apotheosis.socket.gem;

import java.util.*;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.loot.LootCategory;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record GemInstance(List<GemBonus> bonuses, Purity purity, ItemStack stack, int socket) implements GemView {
    public Optional<GemBonus> getBonus() {
        LootCategory category = LootCategory.forItem(stack);
        if (category == null) {
            return Optional.empty();
        }
        ResourceLocation id = Apoth.BuiltInRegs.LOOT_CATEGORY.getKey(category);
        return bonuses.stream().filter(bonus -> bonus.getGemClass().types().contains(id) && bonus.supports(purity))
                .findFirst();
    }
}
