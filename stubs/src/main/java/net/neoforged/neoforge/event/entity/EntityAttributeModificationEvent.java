// Stand-in for the mod loader's EntityAttributeModificationEvent: mods add attributes to entity types.
package net.neoforged.neoforge.event.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType> types;

    public EntityAttributeModificationEvent(List<EntityType> types) {
        this.types = types;
    }

    public List<EntityType> getTypes() {
        return types;
    }

    public void add(EntityType type, Holder<Attribute> attribute) {
        type.attributes.add(attribute.value());
    }
}
