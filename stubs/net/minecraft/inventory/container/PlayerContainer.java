// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.PlayerContainer (only what RSMC uses).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

/** The player's own inventory window (no crafting grid): armour HEAD..FEET, main 9-35, hotbar, off hand. */
public class PlayerContainer extends Container {
    public PlayerContainer(PlayerInventory playerInventory) {
        super(null, 0);
        for (int i = 0; i < 4; i++) {
            EquipmentSlotType type = EquipmentSlotType.values()[5 - i];
            // as Forge's armour slot isItemValid: the item must be equippable there by this player
            addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18) {
                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return stack.getItem().canEquip(stack, type, playerInventory.player);
                }
            });
        }
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 9; x++)
                addSlot(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
        for (int x = 0; x < 9; x++) addSlot(new Slot(playerInventory, x, 8 + x * 18, 142));
        addSlot(new Slot(playerInventory, 40, 77, 62));
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return true;
    }
}
