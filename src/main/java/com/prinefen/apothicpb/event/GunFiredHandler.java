package com.prinefen.apothicpb.event;

import com.vicmatskiv.pointblank.item.GunItem;
import com.prinefen.apothicpb.socket.gem.bonus.special.BloodyBulletGemBonus;

import dev.shadowsoffire.apotheosis.socket.SocketHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Gun-fire hook: on the server, passes each shot to every Bloody Bullet gem bonus socketed in
 * the gun. Gems are read through {@link SocketHelper} on every shot.
 */
public final class GunFiredHandler {

    /**
     * This is a plain static method, not a bus subscriber. The caller passes the firing player and
     * the stack that fired.
     */
    public static void onGunFired(final Player shooter, final ItemStack gunStack) {
        // Server only, so gem effects run once per shot rather than again on the client.
        if (shooter.level().isClientSide()) {
            return;
        }
        if (!(gunStack.getItem() instanceof GunItem)) {
            return;
        }

        // Each socketed Bloody Bullet gem is called separately. Two such gems act twice per shot.
        SocketHelper.getGems(gunStack).streamValidGems().forEach(inst -> {
            inst.getBonus().ifPresent(bonus -> {
                if (bonus instanceof BloodyBulletGemBonus bloodyBullet)
                    bloodyBullet.onGunFired(inst, shooter);
            });
        });
    }

    private GunFiredHandler() {
    }
}
