// Stand-in for the gun mod's FireModeFeature: fire modes, and the shot values of the active one.
package com.vicmatskiv.pointblank.feature;

import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.vicmatskiv.pointblank.item.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class FireModeFeature implements Feature {
    private final List<FireModeInstance> fireModes;

    public FireModeFeature(List<FireModeInstance> fireModes) {
        this.fireModes = fireModes;
    }

    public List<FireModeInstance> getFireModes() {
        return fireModes;
    }

    public static int getRpm(ItemStack stack) {
        return GunItem.getFireModeInstance(stack).rpm();
    }

    public static Pair<Integer, Double> getPelletCountAndSpread(LivingEntity player, ItemStack stack) {
        FireModeInstance mode = GunItem.getFireModeInstance(stack);
        return Pair.of(mode.pellets(), mode.spread());
    }
}
