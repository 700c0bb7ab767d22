// Stand-in for the loot-and-gem mod's SocketHelper: the gems socketed in an item, kept in its data components.
package dev.shadowsoffire.apotheosis.socket;

import java.util.*;
import java.util.stream.Stream;

import dev.shadowsoffire.apotheosis.socket.gem.*;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import net.minecraft.world.item.ItemStack;

public final class SocketHelper {
    public static SocketedGems getGems(ItemStack stack) {
        List<GemInstance> gems = stack.get("gems");
        return new SocketedGems(gems == null ? List.of() : gems);
    }

    public static void socketGem(ItemStack stack, Purity purity, List<GemBonus> bonuses) {
        List<GemInstance> gems = new ArrayList<>(getGems(stack).gems());
        gems.add(new GemInstance(bonuses, purity, stack, gems.size()));
        stack.set("gems", gems);
    }

    public record SocketedGems(List<GemInstance> gems) {
        public Stream<GemInstance> streamValidGems() {
            return gems.stream().filter(gem -> gem.getBonus().isPresent());
        }
    }
}
