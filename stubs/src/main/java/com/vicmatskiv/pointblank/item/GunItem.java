// Stand-in for the gun mod's GunItem: a gun with its features, compatible attachments and reload time.
package com.vicmatskiv.pointblank.item;

import java.util.List;

import com.vicmatskiv.pointblank.attachment.*;
import com.vicmatskiv.pointblank.client.controller.GunStateAnimationController;
import com.vicmatskiv.pointblank.feature.Feature;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class GunItem extends Item implements AttachmentHost {
    private final List<Feature> features;
    private final List<Attachment> compatibleAttachments;
    private final long reloadTime;

    public GunItem(List<Feature> features, List<Attachment> compatibleAttachments, long reloadTime) {
        this.features = features;
        this.compatibleAttachments = compatibleAttachments;
        this.reloadTime = reloadTime;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public List<Attachment> getCompatibleAttachments() {
        return compatibleAttachments;
    }

    public static FireModeInstance getFireModeInstance(ItemStack stack) {
        return stack.get("fire_mode");
    }

    public long getReloadingCooldownTime(ItemStack stack, LivingEntity player) {
        return reloadTime;
    }

    public List<GunStateAnimationController> createReloadAnimationControllers() {
        return List.of(new GunStateAnimationController(), new GunStateAnimationController());
    }
}
