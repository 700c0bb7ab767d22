// Stand-in for the game's Attributes: the attack knockback attribute.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    private static final Attribute KNOCKBACK = new RangedAttribute("attribute.name.generic.attack_knockback", 0, 0, 5);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = () -> KNOCKBACK;
}
