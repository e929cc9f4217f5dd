// Stand-in for Minecraft 1.14.4 net.minecraft.item.ArmorItem (only what RSMC uses).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    protected final EquipmentSlotType slot;
    protected final IArmorMaterial material;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    /** getEquipmentSlot (SRG name only: Item must not get a zero-argument getEquipmentSlot) */
    public EquipmentSlotType func_185083_B_() {
        return slot;
    }

    /** getArmorMaterial */
    public IArmorMaterial func_200880_d() {
        return material;
    }
}
