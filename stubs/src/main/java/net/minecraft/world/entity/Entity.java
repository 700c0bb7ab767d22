// Stand-in for the game's Entity: its level, facing, damage sources and persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private float yRot;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public float getYRot() {
        return yRot;
    }

    /**
     * Any float is kept here, including NaN and infinities, while the game ignores a rotation that
     * is not finite.
     */
    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
