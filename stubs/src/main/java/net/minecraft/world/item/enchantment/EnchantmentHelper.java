// Stand-in for the game's EnchantmentHelper: runs the post-attack effects of a stack's enchantments.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static void doPostAttackEffectsWithItemSource(ServerLevel level, Entity target, DamageSource source,
            ItemStack itemSource) {
        List<Enchantment> enchantments = itemSource.get("enchantments");
        if (enchantments != null) {
            // Each effect runs here without an enchantment level or effect conditions, which the
            // game's enchantments carry.
            enchantments.forEach(enchantment -> enchantment.postAttack().accept(target, source));
        }
    }

    public record Enchantment(BiConsumer<Entity, DamageSource> postAttack) {
    }
}
