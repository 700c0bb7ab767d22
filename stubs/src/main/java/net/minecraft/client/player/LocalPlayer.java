// Stand-in for the game's LocalPlayer: the player of this client.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level, float maxHealth, ItemStack mainHand) {
        super(level, maxHealth, mainHand);
    }
}
