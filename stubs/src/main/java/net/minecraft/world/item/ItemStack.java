// Stand-in for the game's ItemStack: an item with a small map of data components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.tags.TagKey;

public class ItemStack {
    private final Item item;
    private final Map<String, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(TagKey<Item> tag) {
        return tag.values().contains(item);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String component) {
        return (T) components.get(component);
    }

    public void set(String component, Object value) {
        components.put(component, value);
    }
}
