// Stand-in for the game's EntityType: a kind of entity and the attributes its entities get.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.*;

public class EntityType {
    public static final List<EntityType> ALL = new ArrayList<>();
    public static final EntityType PLAYER = new EntityType();
    public static final EntityType ZOMBIE = new EntityType();

    public final Set<Attribute> attributes = new HashSet<>(Set.of(Attributes.ATTACK_KNOCKBACK.value()));

    private EntityType() {
        ALL.add(this);
    }
}
