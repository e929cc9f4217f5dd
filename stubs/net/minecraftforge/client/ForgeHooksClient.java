// Stand-in for Forge net.minecraftforge.client.ForgeHooksClient (only what RSMC uses).
package net.minecraftforge.client;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class ForgeHooksClient {
    /** No item here brings its own armour model: the default one. */
    public static <A extends BipedModel<?>> A getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlotType slot, A model) {
        return model;
    }

    /** No item here brings its own armour texture: the default path. */
    public static String getArmorTexture(Entity entity, ItemStack armor, String defaultTexture, EquipmentSlotType slot, String type) {
        return defaultTexture;
    }
}
