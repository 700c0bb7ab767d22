// Stand-in for the attributes library's ALObjects: the main hand slot group.
package dev.shadowsoffire.apothic_attributes.api;

public final class ALObjects {
    public static final class EquipmentSlotGroups {
        public static final String MAINHAND = "mainhand";
    }
}
