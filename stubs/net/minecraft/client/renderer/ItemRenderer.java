// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.ItemRenderer (only what RSMC uses).
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Draws nothing; finds item models (with their overrides) in the model manager. */
public class ItemRenderer {
    public float field_77023_b;
    private final ModelManager modelManager;

    public ItemRenderer(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public IBakedModel func_184393_a(ItemStack stack, World world, LivingEntity entity) {
        IBakedModel model = modelManager.getModel(new ModelResourceLocation(stack.getItem().getRegistryName(), "inventory"));
        IBakedModel result = model.func_188617_f().getModelWithOverrides(model, stack, world, entity);
        return result == null ? modelManager.getMissingModel() : result;
    }

    /**
     * These three draw nothing, where Minecraft renders the item and its count or damage overlay.
     */
    public void func_184391_a(LivingEntity entity, ItemStack stack, int x, int y) {}

    public void func_180450_b(ItemStack stack, int x, int y) {}

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {}
}
