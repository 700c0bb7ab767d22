// Stand-in for the gun mod's Features: the features enabled on a gun and on its installed attachments.
package com.vicmatskiv.pointblank.feature;

import java.util.*;

import com.vicmatskiv.pointblank.attachment.Attachment;
import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.world.item.ItemStack;

public final class Features {
    public static List<EnabledFeature> getEnabledFeatures(ItemStack stack, Class<? extends Feature> type) {
        List<EnabledFeature> enabled = new ArrayList<>();
        if (stack.getItem() instanceof GunItem gun) {
            gun.getFeatures().stream().filter(type::isInstance)
                    .forEach(feature -> enabled.add(new EnabledFeature(feature, stack, "/")));
        }
        List<ItemStack> attachments = stack.get("attachments");
        for (int i = 0; attachments != null && i < attachments.size(); i++) {
            Feature feature = ((Attachment) attachments.get(i).getItem()).getFeature(type);
            if (feature != null) {
                enabled.add(new EnabledFeature(feature, attachments.get(i), "/" + i));
            }
        }
        return enabled;
    }

    public record EnabledFeature(Feature feature, ItemStack ownerStack, String ownerPath) {
    }
}
