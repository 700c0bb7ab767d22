/*
 * Boots the mod once and then checks the numbers its handlers produce when the gun mod's and
 * Apotheosis' entry points are called on players, mobs and gun stacks. Damage is read as health
 * lost through hit, attributes are set through with, and gem bonuses are decoded from JSON through
 * the registered gem bonus codec. JUnit makes a new instance for each test, so the level, gun and
 * stack fields start fresh every time. The static AA12 registration and the client's local player
 * are shared across tests, and the player is cleared after each one.
 */
package com.prinefen.apothicpb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.prinefen.apothicpb.event.PendingGunDamageBoost;
import com.prinefen.apothicpb.loot.GunLootCategory;
import com.prinefen.apothicpb.socket.gem.bonus.special.BloodyBulletGemBonus;
import com.prinefen.apothicpb.util.FireModeUtil;
import com.vicmatskiv.pointblank.attachment.Attachment;
import com.vicmatskiv.pointblank.attachment.AttachmentCategory;
import com.vicmatskiv.pointblank.client.GunClientState;
import com.vicmatskiv.pointblank.client.controller.GunStateAnimationController;
import com.vicmatskiv.pointblank.explosion.CustomExplosion;
import com.vicmatskiv.pointblank.feature.FireModeFeature;
import com.vicmatskiv.pointblank.feature.SoundFeature;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.loot.LootCategory;
import dev.shadowsoffire.apotheosis.socket.SocketHelper;
import dev.shadowsoffire.apotheosis.socket.gem.GemInstance;
import dev.shadowsoffire.apotheosis.socket.gem.Purity;
import dev.shadowsoffire.apotheosis.socket.gem.bonus.GemBonus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper.Enchantment;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;
import standin.Host;

/** The mod as the loader starts it: booted once through the stand-in host, with pointblank:aa12 registered. */
class ApothicPointBlankTest {
    /**
     * Only normal purity has values: a health_cost of 0.1 takes 4 from a 40-health shooter, the
     * next gun hit is multiplied by 1.5, and the cooldown is 40 ticks.
     */
    private static final String BLOODY_BULLET = """
            {"type": "apothic_pointblank:bloody_bullet", "gem_class": {"key": "gun", "types": ["apothic_pointblank:gun"]},
             "values": {"normal": {"health_cost": 0.1, "damage_mult": 1.5, "cooldown": 40}}}""";
    /**
     * Static so that boot can register it once as pointblank:aa12. That id is all that sets it
     * apart from the gun field, which is built with the same features, attachments and reload
     * time.
     */
    private static final GunItem AA12 = new GunItem(List.of(), List.of(), 1000);
    /**
     * Each test gets its own server level, so ticks advanced in the cooldown test never carry
     * over.
     */
    private final ServerLevel level = new ServerLevel(1);
    private final Level client = new Level(true, 1);
    /**
     * Gems, fire modes and enchantments set on gunStack stay within one test. The reload time of
     * 1000 is the source of the 500 in the reload test.
     */
    private final GunItem gun = new GunItem(List.of(), List.of(), 1000);
    private final ItemStack gunStack = new ItemStack(gun);
    /**
     * Used as the gun's own fire mode in the underbarrel test, and as the mode carried by the
     * attachments in the hosting test.
     */
    private final FireModeInstance own = new FireModeInstance(600, 1, 0);

    @BeforeAll
    static void boot() throws Exception {
        // Starts the mod by class name, which registers its attributes, loot categories and gem
        // bonus codec. Every test, and the bloodyBullet decoder, needs this to have run.
        Host.main(new String[] {ApothicPointBlank.class.getName()});
        Registries.ITEM.register(ResourceLocation.fromNamespaceAndPath("pointblank", "aa12"), AA12);
    }

    @AfterEach
    void leave() {
        // The local player is static client state that the fire-rate and reload handlers read.
        // Clearing it keeps one test's multipliers out of the next.
        Minecraft.getInstance().player = null;
    }

    /**
     * Sets a base attribute value and returns the same player, so calls can nest, as with a
     * shooter given both flat damage and a multiplier.
     */
    private static <P extends Player> P with(P player, Holder<Attribute> attribute, double value) {
        player.setBaseValue(attribute, value);
        return player;
    }

    /**
     * Damage is read as health lost, so the result is the amount left after every handler on the
     * hurt path has run.
     */
    private static float hit(Player shooter, LivingEntity target, float amount) {
        float before = target.getHealth();
        target.hurt(new DamageSource(ResourceLocation.parse("player_attack"), shooter), amount);
        return before - target.getHealth();
    }

    /**
     * The 100 health is enough to take the 45 and then the 22.5 of the damage test.
     */
    private static LivingEntity mob(Level level) {
        return new LivingEntity(EntityType.ZOMBIE, level, 100);
    }

    /**
     * Dispatches on the JSON's type field to the codec the mod registered at boot. Bad input
     * surfaces as IllegalArgumentException.
     */
    private static BloodyBulletGemBonus bloodyBullet(String json) {
        return (BloodyBulletGemBonus) GemBonus.CODEC.decode(JsonParser.parseString(json));
    }

    @Test
    void startRegistersAttributesLootCategoriesAndTheGemBonus() {
        for (String id : List.of("gun_damage", "gun_damage_mult", "gun_fire_rate_mult", "gun_reload_speed_mult",
                "gun_pellet_count_bonus", "gun_bullet_duplicate_chance", "gun_explosion_power")) {
            // The id doubles as the failure message, so a missing attribute is named.
            assertNotNull(Registries.ATTRIBUTE.get(ResourceLocation.fromNamespaceAndPath(ApothicPointBlank.MODID, id)), id);
        }
        for (String id : List.of("gun", "shotgun", "sniper", "launcher", "small_arms")) {
            assertNotNull(Apoth.BuiltInRegs.LOOT_CATEGORY.get(ResourceLocation.fromNamespaceAndPath(ApothicPointBlank.MODID, id)), id);
        }
        // Decoding shows that the bloody_bullet codec is registered and yields the mod's class.
        assertInstanceOf(BloodyBulletGemBonus.class, bloodyBullet(BLOODY_BULLET));
    }

    @Test
    void everyEntityTypeHasTheGunAttributesAtTheirDefaultsWithinRange() {
        for (LivingEntity entity : List.of(new Player(level, 20, gunStack), mob(level))) {
            // Every registered attribute is checked. Names ending in _mult default to 1, so they
            // leave values unchanged, and all others default to 0, so they add nothing.
            Registries.ATTRIBUTE.keySet().forEach(id -> assertEquals(id.path().endsWith("_mult") ? 1.0 : 0.0,
                    entity.getAttributeValue(() -> Registries.ATTRIBUTE.get(id)), id.path()));
        }
        // A duplicate chance of 3 is clamped to 1, the top of its range.
        Player player = with(new Player(level, 20, gunStack), PBAttributes.GUN_BULLET_DUPLICATE_CHANCE, 3);
        assertEquals(1.0, player.getAttributeValue(PBAttributes.GUN_BULLET_DUPLICATE_CHANCE));
    }

    @Test
    void gunHitAddsFlatDamageThenMultipliesAndSpendsThePendingBoostButNotWithoutAGunOrOnOneself() {
        Player shooter = with(with(new Player(level, 20, gunStack), PBAttributes.GUN_DAMAGE, 5), PBAttributes.GUN_DAMAGE_MULT, 1.5);
        PendingGunDamageBoost.set(shooter, 2);
        LivingEntity target = mob(level);
        // (10 + 5) × 1.5 × 2 = 45. Flat damage goes in before the multipliers; adding it last
        // would give 10 × 1.5 × 2 + 5 = 35.
        assertEquals(45, hit(shooter, target, 10), 1e-4);
        // The first hit spent the boost, which leaves (10 + 5) × 1.5 = 22.5.
        assertEquals(22.5, hit(shooter, target, 10), 1e-4);
        // A hit on oneself keeps the plain 10.
        assertEquals(10, hit(shooter, shooter, 10), 1e-4);
        // A shooter holding a plain item gets no flat damage, even though the attribute is 5.
        assertEquals(10, hit(with(new Player(level, 20, new ItemStack(new Item())), PBAttributes.GUN_DAMAGE, 5), target, 10), 1e-4);
    }

    @Test
    void gunHitPushesTheTargetAlongTheShootersFacing() {
        LivingEntity target = mob(level);
        // A knockback of 2 becomes a push of 1 along the shooter's default facing, +z, with no
        // sideways part.
        hit(with(new Player(level, 20, gunStack), Attributes.ATTACK_KNOCKBACK, 2), target, 1);
        assertEquals(0, target.getDeltaMovement().x(), 1e-6);
        assertEquals(1, target.getDeltaMovement().z(), 1e-6);
        LivingEntity still = mob(level);
        hit(new Player(level, 20, gunStack), still, 1);
        assertEquals(new Vec3(0, 0, 0), still.getDeltaMovement());
    }

    @Test
    void gunEnchantmentsRunTheirPostAttackEffectsOnServerHitsOnly() {
        List<Entity> affected = new ArrayList<>();
        // The enchantment's effect records each target it runs for.
        gunStack.set("enchantments", List.of(new Enchantment((target, source) -> affected.add(target))));
        LivingEntity target = mob(level);
        hit(new Player(level, 20, gunStack), target, 1);
        // The client-side hit runs no effect, so only the server target is recorded.
        hit(new Player(client, 20, gunStack), mob(client), 1);
        assertEquals(List.of(target), affected);
    }

    @Test
    void gunsFallIntoTheirTaggedClassElseTheGunCategory() {
        // AA12 differs from gun only by its registered id, so that id is what picks the shotgun
        // category. Other guns fall back to the general gun category, and plain items get none.
        assertEquals(GunLootCategory.GUN_SHOTGUN.get(), LootCategory.forItem(new ItemStack(AA12)));
        assertEquals(GunLootCategory.GUN.get(), LootCategory.forItem(gunStack));
        assertNull(LootCategory.forItem(new ItemStack(new Item())));
    }

    @Test
    void bloodyBulletCostsHealthBoostsTheNextGunHitCoolsDownAndNeedsACooldown() {
        // Socket 0 at normal purity. getBonus finds the bonus because gunStack is in the gun
        // category that its gem class lists.
        SocketHelper.socketGem(gunStack, Purity.NORMAL, List.of(bloodyBullet(BLOODY_BULLET)));
        GemInstance gem = SocketHelper.getGems(gunStack).gems().get(0);
        BloodyBulletGemBonus bonus = (BloodyBulletGemBonus) gem.getBonus().orElseThrow();
        Player shooter = new Player(level, 40, gunStack);
        bonus.onGunFired(gem, shooter);
        // The cost is 0.1 × 40 = 4.
        assertEquals(36, shooter.getHealth());
        // The shot left a 1.5 boost for the next gun hit: 10 × 1.5 = 15.
        assertEquals(15, hit(shooter, mob(level), 10), 1e-4);
        // 39 ticks is one short of the 40-tick cooldown, so this shot is free. At tick 40 it
        // charges again.
        level.advanceTime(39);
        bonus.onGunFired(gem, shooter);
        assertEquals(36, shooter.getHealth());
        level.advanceTime(1);
        bonus.onGunFired(gem, shooter);
        // The cost is 4 again rather than 3.6, so it is not a tenth of current health.
        assertEquals(32, shooter.getHealth());
        // A perfect-purity gem, for which the JSON has no values, charges nothing.
        bonus.onGunFired(new GemInstance(List.of(bonus), Purity.PERFECT, gunStack, 1), shooter);
        assertEquals(32, shooter.getHealth());
        List<Object> args = bonus.getSocketBonusTooltip(gem, new AttributeTooltipContext(20)).args();
        // 0.1 and 1.5 show as the percents 10 and 150, and 40 ticks shows as 0:02.
        assertEquals(List.of("10", "150", "0:02"), List.of(args.get(0), args.get(1), ((Component) args.get(2)).args().get(0)));
        Exception error = assertThrows(IllegalArgumentException.class,
                () -> bloodyBullet(BLOODY_BULLET.replace(", \"cooldown\": 40", "")));
        assertTrue(error.getMessage().contains("cooldown"), error.getMessage());
    }

    @Test
    void firingAGunRunsEverySocketedBloodyBulletOnTheServerOnly() {
        for (int i = 0; i < 2; i++) {
            SocketHelper.socketGem(gunStack, Purity.NORMAL, List.of(bloodyBullet(BLOODY_BULLET)));
        }
        for (Level side : List.of(level, client)) {
            Player shooter = new Player(side, 40, gunStack);
            // playFireSound's own body is empty, so the health change comes from the mod's
            // handling of the call.
            SoundFeature.playFireSound(shooter, gunStack);
            // On the server both gems charge 4 on the same shot (40 → 32), so each socket's
            // cooldown is separate. The client charges nothing.
            assertEquals(side == level ? 32 : 40, shooter.getHealth());
        }
    }

    @Test
    void pelletBonusAddsPelletsAndTheDuplicateChanceOneMoreOnTheServer() {
        gunStack.set("fire_mode", new FireModeInstance(600, 3, 0.5));
        Player bonus = with(new Player(level, 20, gunStack), PBAttributes.GUN_PELLET_COUNT_BONUS, 2);
        // A pellet bonus of 2 gives 3 + 2 = 5 pellets, and the spread stays 0.5.
        assertEquals(Pair.of(5, 0.5), FireModeFeature.getPelletCountAndSpread(bonus, gunStack));
        for (Level side : List.of(level, client)) {
            Player shooter = with(new Player(side, 20, gunStack), PBAttributes.GUN_BULLET_DUPLICATE_CHANCE, 1);
            // A duplicate chance of 1 always adds one pellet, for 4, but only on the server. The
            // client keeps 3.
            assertEquals(Pair.of(side == level ? 4 : 3, 0.5), FireModeFeature.getPelletCountAndSpread(shooter, gunStack));
        }
    }

    @Test
    void localPlayersFireRateShortensTheFireCooldown() {
        gunStack.set("fire_mode", new FireModeInstance(600, 1, 0));
        // 60000 / 600 rpm = 100 when there is no local player.
        assertEquals(100, GunClientState.getFireCooldownDuration(gunStack));
        Minecraft.getInstance().player = with(new LocalPlayer(client, 20, gunStack), PBAttributes.GUN_FIRE_RATE_MULT, 2);
        // A fire rate of 2 halves it to 50. The rate comes from the local player, not from the
        // stack.
        assertEquals(50, GunClientState.getFireCooldownDuration(gunStack));
    }

    @Test
    void reloadSpeedDividesTheCooldownAndSpeedsTheReloadAnimations() {
        LocalPlayer player = with(new LocalPlayer(client, 20, gunStack), PBAttributes.GUN_RELOAD_SPEED_MULT, 2);
        Minecraft.getInstance().player = player;
        // 1000 / 2 = 500.
        assertEquals(500, gun.getReloadingCooldownTime(gunStack, player));
        for (GunStateAnimationController controller : gun.createReloadAnimationControllers()) {
            // Every reload animation controller runs at the reload multiplier.
            assertEquals(2.0, controller.getAnimationSpeed(gun));
        }
    }

    @Test
    void projectileOwnersExplosionPowerIsAddedToTheExplosion() {
        Player owner = with(new Player(level, 20, gunStack), PBAttributes.GUN_EXPLOSION_POWER, 1.5);
        for (Projectile projectile : List.of(new Projectile(level, owner), new Projectile(level, null))) {
            CustomExplosion explosion = CustomExplosion.explode(level, gun, projectile, null, new ExplosionDamageCalculator(),
                    0, 0, 0, 4f, false, Level.ExplosionInteraction.NONE, false);
            // The owner's 1.5 added to 4 gives 5.5. An ownerless projectile keeps 4.
            assertEquals(projectile.getOwner() == null ? 4f : 5.5f, explosion.getPower());
        }
    }

    @Test
    void onlyAnInstalledUnderbarrelsFireModeCountsAsFiringFromUnderbarrel() {
        FireModeInstance underbarrel = new FireModeInstance(60, 1, 0),
                scope = new FireModeInstance(300, 1, 0);
        ItemStack stack = new ItemStack(new GunItem(List.of(new FireModeFeature(List.of(own))), List.of(), 40));
        // The scope sits first and also carries a fire mode, so neither order nor having a mode is
        // enough to count.
        stack.set("attachments", List.of(new ItemStack(attachment(AttachmentCategory.SCOPE, scope)),
                new ItemStack(attachment(AttachmentCategory.UNDERBARREL, underbarrel))));
        for (FireModeInstance active : new FireModeInstance[] {underbarrel, own, scope, null}) {
            stack.set("fire_mode", active);
            // True only for the underbarrel's mode. The gun's own mode, the scope's mode and no
            // active mode all give false.
            assertEquals(active == underbarrel, FireModeUtil.isFiringFromUnderbarrel(stack));
        }
    }

    @Test
    void aGunCanHostAnUnderbarrelFireModeOnlyWhenACompatibleUnderbarrelHasOne() {
        // An underbarrel without a fire mode, which on its own must not qualify.
        Attachment grip = new Attachment(AttachmentCategory.UNDERBARREL, List.of());
        for (Attachment other : List.of(attachment(AttachmentCategory.UNDERBARREL, own), attachment(AttachmentCategory.SCOPE, own))) {
            ItemStack stack = new ItemStack(new GunItem(List.of(), List.of(grip, other), 40));
            // A compatible underbarrel with a mode qualifies the gun; a scope with the same mode
            // does not.
            assertEquals(other.getCategory() == AttachmentCategory.UNDERBARREL, FireModeUtil.canHostUnderbarrelFireMode(stack));
        }
        // A plain item gives false rather than failing.
        assertEquals(false, FireModeUtil.canHostUnderbarrelFireMode(new ItemStack(new Item())));
    }

    private static Attachment attachment(AttachmentCategory category, FireModeInstance mode) {
        return new Attachment(category, List.of(new FireModeFeature(List.of(mode))));
    }
}
