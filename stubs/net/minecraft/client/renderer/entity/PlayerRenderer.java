// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.PlayerRenderer (only what RSMC uses).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

/**
 * Only an armour layer and a fixed Steve texture here; Minecraft also adds held-item, cape and
 * elytra layers and uses each player's own skin.
 */
public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/steve.png");

    public PlayerRenderer(EntityRendererManager renderManager) {
        this(renderManager, false);
    }

    public PlayerRenderer(EntityRendererManager renderManager, boolean useSmallArms) {
        super(renderManager, new PlayerModel<>(0.0F, useSmallArms), 0.5F);
        addLayer(new BipedArmorLayer<>(this, new BipedModel<>(0.5F), new BipedModel<>(1.0F)));
    }

    @Override
    protected ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
        return SKIN;
    }
}
