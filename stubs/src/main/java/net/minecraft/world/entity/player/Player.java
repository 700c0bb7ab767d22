// Stand-in for the game's Player: a living entity with an item in its main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemStack mainHand;

    public Player(Level level, float maxHealth, ItemStack mainHand) {
        super(EntityType.PLAYER, level, maxHealth);
        this.mainHand = mainHand;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }
}
