// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.ItemOverrideList (only what RSMC uses).
package net.minecraft.client.renderer.model;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList {
    public static final ItemOverrideList field_188022_a = new ItemOverrideList();

    public ItemOverrideList() {}

    public IBakedModel getModelWithOverrides(IBakedModel model, ItemStack stack, World world, LivingEntity entity) {
        return func_209581_a(model, stack, world, entity);
    }

    public IBakedModel func_209581_a(IBakedModel model, ItemStack stack, World world, LivingEntity entity) {
        // Applies no overrides, unlike the game.
        return model;
    }
}
