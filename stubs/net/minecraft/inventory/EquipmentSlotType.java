// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.EquipmentSlotType (only what RSMC uses).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, "mainhand"),
    OFFHAND(Group.HAND, 1, "offhand"),
    FEET(Group.ARMOR, 0, "feet"),
    LEGS(Group.ARMOR, 1, "legs"),
    CHEST(Group.ARMOR, 2, "chest"),
    HEAD(Group.ARMOR, 3, "head");

    private final Group slotType;
    private final int index;
    private final String name;

    EquipmentSlotType(Group slotType, int index, String name) {
        this.slotType = slotType;
        this.index = index;
        this.name = name;
    }

    public Group getSlotType() {
        return slotType;
    }

    /** Index within its group (armour: FEET 0 .. HEAD 3). */
    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public enum Group {
        HAND, ARMOR
    }
}
