// Stand-in for the gun mod's GunClientState: the client's time between shots.
package com.vicmatskiv.pointblank.client;

import com.vicmatskiv.pointblank.feature.FireModeFeature;

import net.minecraft.world.item.ItemStack;

public class GunClientState {
    public static long getFireCooldownDuration(ItemStack stack) {
        return 60_000L / FireModeFeature.getRpm(stack);
    }
}
