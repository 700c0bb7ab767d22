package com.prinefen.apothicpb;

import com.prinefen.apothicpb.event.GunDamageHandler;
import com.prinefen.apothicpb.event.GunKnockbackHandler;
import com.prinefen.apothicpb.event.GunPostAttackHandler;
import com.prinefen.apothicpb.loot.GunLootCategory;
import com.prinefen.apothicpb.socket.gem.bonus.special.BloodyBulletGemBonus;

import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Mod entry point. Registers the gun attributes, the gun loot categories, the Bloody Bullet gem
 * bonus codec and the gun event handlers.
 */
@Mod(ApothicPointBlank.MODID)
public class ApothicPointBlank {

    public static final String MODID = "apothic_pointblank";

    /**
     * NeoForge calls this constructor with the mod's event bus.
     */
    public ApothicPointBlank(IEventBus modBus) {
        // Both deferred registers must be attached to the mod bus here in the constructor so their
        // static entries get registered during the registry phase.
        PBAttributes.ATTRIBUTES.register(modBus);
        GunLootCategory.LOOT_CATEGORIES.register(modBus);
        modBus.addListener(PBAttributes::onModifyAttributes);
        // Gem data naming the bonus type apothic_pointblank:bloody_bullet decodes through this
        // codec.
        GemBonus.CODEC.register(
                ResourceLocation.fromNamespaceAndPath(MODID, "bloody_bullet"),
                BloodyBulletGemBonus.CODEC);
        // Registering by class subscribes only the static @SubscribeEvent methods. These go on the
        // game bus, not the mod bus.
        NeoForge.EVENT_BUS.register(GunDamageHandler.class);
        NeoForge.EVENT_BUS.register(GunKnockbackHandler.class);
        NeoForge.EVENT_BUS.register(GunPostAttackHandler.class);
    }
}
