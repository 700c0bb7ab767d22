// Stand-in for the enchanting library's Ench: its corrupted damage type.
package dev.shadowsoffire.apothic_enchanting;

import net.minecraft.resources.ResourceLocation;

public final class Ench {
    public static final class DamageTypes {
        public static final ResourceLocation CORRUPTED = ResourceLocation.fromNamespaceAndPath("apothic_enchanting", "corrupted");
    }
}
