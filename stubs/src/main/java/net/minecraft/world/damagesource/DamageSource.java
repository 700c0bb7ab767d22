// Stand-in for the game's DamageSource: a damage type and the entity responsible, if any.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceLocation type, Entity entity) {
    public Entity getEntity() {
        return entity;
    }
}
