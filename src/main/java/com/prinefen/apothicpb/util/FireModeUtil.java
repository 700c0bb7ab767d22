package com.prinefen.apothicpb.util;

import com.vicmatskiv.pointblank.attachment.Attachment;
import com.vicmatskiv.pointblank.attachment.AttachmentCategory;
import com.vicmatskiv.pointblank.attachment.AttachmentHost;
import com.vicmatskiv.pointblank.feature.Features;
import com.vicmatskiv.pointblank.feature.FireModeFeature;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.world.item.ItemStack;

/** Helpers for inspecting a gun's fire modes. */
public final class FireModeUtil {

    /** True when the active fire mode is provided by an underbarrel attachment rather than the gun itself. */
    public static boolean isFiringFromUnderbarrel(ItemStack gunStack) {
        FireModeInstance active = GunItem.getFireModeInstance(gunStack);
        // With no active fire mode, nothing is being fired, so the answer is false.
        if (active == null) {
            return false;
        }
        for (Features.EnabledFeature ef : Features.getEnabledFeatures(gunStack, FireModeFeature.class)) {
            FireModeFeature feature = (FireModeFeature) ef.feature();
            // The first enabled feature that contains the active mode decides the result. Later
            // features are not checked.
            if (feature.getFireModes().contains(active)) {
                // An owner path of "/" never counts as underbarrel. Any other owner must be an
                // attachment item in the UNDERBARREL category.
                return !"/".equals(ef.ownerPath())
                        && ef.ownerStack().getItem() instanceof Attachment attachment
                        && attachment.getCategory() == AttachmentCategory.UNDERBARREL;
            }
        }
        // If the active mode belongs to no enabled feature, it is not treated as underbarrel.
        return false;
    }

    /** True if any compatible underbarrel attachment of this gun provides a fire-mode feature,
     * regardless of whether one is currently installed. */
    public static boolean canHostUnderbarrelFireMode(ItemStack gunStack) {
        if (!(gunStack.getItem() instanceof AttachmentHost host)) {
            return false;
        }
        // Only the compatibility list is consulted, so the result is the same whether an
        // attachment is installed or not.
        return host.getCompatibleAttachments().stream()
                .anyMatch(a -> a.getCategory() == AttachmentCategory.UNDERBARREL
                        && a.getFeature(FireModeFeature.class) != null);
    }

    private FireModeUtil() {}
}
