// Stand-in for the game's DamageSources: makes damage sources of a type.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;

public class DamageSources {
    public DamageSource source(ResourceLocation type) {
        return new DamageSource(type, null);
    }
}
