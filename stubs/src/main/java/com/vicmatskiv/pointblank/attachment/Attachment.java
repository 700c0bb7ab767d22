// Stand-in for the gun mod's Attachment: an item of a category that brings features to a gun.
package com.vicmatskiv.pointblank.attachment;

import java.util.List;

import com.vicmatskiv.pointblank.feature.Feature;

import net.minecraft.world.item.Item;

public class Attachment extends Item {
    private final AttachmentCategory category;
    private final List<Feature> features;

    public Attachment(AttachmentCategory category, List<Feature> features) {
        this.category = category;
        this.features = features;
    }

    public AttachmentCategory getCategory() {
        return category;
    }

    public <T extends Feature> T getFeature(Class<T> type) {
        return features.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }
}
