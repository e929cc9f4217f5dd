// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.model.PlayerModel (only what RSMC uses).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    public PlayerModel(float modelSize, boolean smallArms) {
        super(modelSize);
    }
}
