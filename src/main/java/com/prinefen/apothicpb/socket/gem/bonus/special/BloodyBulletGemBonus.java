/*
 * Implements a socket gem bonus that trades the shooter's health for extra gun damage. Per-purity
 * Data entries are read through CODEC. onGunFired looks up the entry for the gem's purity, charges
 * health, hands the damage multiplier to PendingGunDamageBoost, and starts a cooldown keyed by the
 * gem's unique id. The tooltip renders the same entry as percentages.
 */
package com.prinefen.apothicpb.socket.gem.bonus.special;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.prinefen.apothicpb.event.PendingGunDamageBoost;

import dev.shadowsoffire.apotheosis.affix.Affix;
import dev.shadowsoffire.apotheosis.socket.gem.GemClass;
import dev.shadowsoffire.apotheosis.socket.gem.GemInstance;
import dev.shadowsoffire.apotheosis.socket.gem.GemView;
import dev.shadowsoffire.apotheosis.socket.gem.Purity;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import dev.shadowsoffire.apothic_enchanting.Ench;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringUtil;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

public class BloodyBulletGemBonus extends GemBonus {
    /**
     * Decodes the gem class plus a "values" map from purity to Data. A purity missing from the map
     * is reported as unsupported, and firing with it does nothing.
     */
    public static final Codec<BloodyBulletGemBonus> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            gemClass(),
            Purity.mapCodec(Data.CODEC).fieldOf("values").forGetter(b -> b.values)
    ).apply(inst, BloodyBulletGemBonus::new));

    protected final Map<Purity, Data> values;

    public BloodyBulletGemBonus(GemClass gemClass, Map<Purity, Data> values) {
        super(gemClass);
        this.values = values;
    }

    /**
     * Called when the shooter fires. Unless on cooldown, hurts the shooter by a fraction of
     * their max health, queues a damage multiplier for their gun damage and starts the cooldown.
     */
    public void onGunFired(GemInstance inst, LivingEntity shooter) {
        Data d = this.values.get(inst.purity());
        if (d == null) {
            return;
        }
        ResourceLocation id = this.makeUniqueId(inst);
        // While the cooldown for this gem's id is running, no health is taken and no boost is
        // queued.
        if (Affix.isOnCooldown(id, d.cooldown(), shooter)) {
            return;
        }
        // The cost scales with max health, not current health: 20 max health and a health_cost of
        // 0.1 deal 2 damage of the corrupted type.
        shooter.hurt(shooter.damageSources().source(Ench.DamageTypes.CORRUPTED), shooter.getMaxHealth() * d.healthCost());
        PendingGunDamageBoost.set(shooter, d.dmgMultiplier());
        Affix.startCooldown(id, shooter);
    }

    @Override
    public Codec<? extends GemBonus> getCodec() {
        return CODEC;
    }

    @Override
    public Component getSocketBonusTooltip(GemView inst, AttributeTooltipContext ctx) {
        Data d = this.values.get(inst.purity());
        Component cooldown = Component.translatable("affix.apotheosis.cooldown",
                StringUtil.formatTickDuration(d.cooldown(), ctx.tickRate()));
        // Fractions are shown as percents: a health_cost of 0.1 and a damage_mult of 0.5 appear as
        // 10 and 50. These are followed by the cooldown, formatted from ticks at the context's
        // tick rate.
        return Component.translatable("bonus." + this.getTypeKey() + ".desc",
                Affix.fmt(d.healthCost() * 100f),
                Affix.fmt(d.dmgMultiplier() * 100f),
                cooldown).withStyle(ChatFormatting.YELLOW);
    }

    @Override
    public boolean supports(Purity purity) {
        return this.values.containsKey(purity);
    }

    /**
     * health_cost is a fraction of max health, damage_mult is passed unchanged to
     * PendingGunDamageBoost, and cooldown is a tick count.
     */
    public record Data(float healthCost, float dmgMultiplier, int cooldown) {
        public static final Codec<Data> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.FLOAT.fieldOf("health_cost").forGetter(Data::healthCost),
                Codec.FLOAT.fieldOf("damage_mult").forGetter(Data::dmgMultiplier),
                Codec.INT.fieldOf("cooldown").forGetter(Data::cooldown)
        ).apply(inst, Data::new));
    }
}
