// Stand-in for the gun mod's SoundFeature: the fire sound's entry point (there is no sound device here).
package com.vicmatskiv.pointblank.feature;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SoundFeature implements Feature {
    public static void playFireSound(Player player, ItemStack itemStack) {
    }
}
