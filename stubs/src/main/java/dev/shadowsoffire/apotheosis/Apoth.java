// Stand-in for the loot-and-gem mod's Apoth: its loot category registry.
package dev.shadowsoffire.apotheosis;

import dev.shadowsoffire.apotheosis.loot.LootCategory;
import net.minecraft.core.Registry;

public final class Apoth {
    public static final class BuiltInRegs {
        public static final Registry<LootCategory> LOOT_CATEGORY = new Registry<>();
    }
}
