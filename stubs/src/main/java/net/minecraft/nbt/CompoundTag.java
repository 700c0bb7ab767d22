// Stand-in for the game's CompoundTag: named numbers kept by an entity.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public float getFloat(String key) {
        return values.getOrDefault(key, 0).floatValue();
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return values.getOrDefault(key, 0).longValue();
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
