// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.EquipmentSlotType (only what RSMC uses).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    /** Index within its group (hands: MAINHAND 0, OFFHAND 1; armour: FEET 0 .. HEAD 3). */
    public int getIndex() {
        return index;
    }
}
