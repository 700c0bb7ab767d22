// Stand-in for the mod loader's start: loads the mod named on the command line and runs its registry phase.
package standin;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    public static void main(String[] args) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(args[0]);
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(args[0] + " has no @Mod");
        }
        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        // A single RegisterEvent serves all registries here, whereas the loader posts one for each
        // registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeModificationEvent(EntityType.ALL));
        System.out.println("Loaded " + mod.value());
        System.out.println("Attributes: " + Registries.ATTRIBUTE.keySet());
        System.out.println("Loot categories: " + Apoth.BuiltInRegs.LOOT_CATEGORY.keySet());
        System.out.println("Gem bonus types: " + GemBonus.CODEC.keySet());
    }
}
