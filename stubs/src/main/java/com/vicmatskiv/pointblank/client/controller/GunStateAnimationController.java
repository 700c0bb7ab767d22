// Stand-in for the gun mod's GunStateAnimationController: an animation whose speed a handler may set.
package com.vicmatskiv.pointblank.client.controller;

import java.util.function.ToDoubleFunction;

import net.minecraft.world.item.Item;

public class GunStateAnimationController {
    private ToDoubleFunction<Item> speedHandler = item -> 1.0;

    public void setAnimationSpeedHandler(ToDoubleFunction<Item> speedHandler) {
        this.speedHandler = speedHandler;
    }

    public double getAnimationSpeed(Item item) {
        return speedHandler.applyAsDouble(item);
    }
}
