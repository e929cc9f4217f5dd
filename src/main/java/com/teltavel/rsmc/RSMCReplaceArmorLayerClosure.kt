/*
 * Builds the armour layer that client setup adds to each player renderer in place of the removed
 * BipedArmorLayer. The singleton object is passed as the factory function, and each call creates a
 * fresh BetterArmorLayer with BipedModel sizes 0.5 and 1.0.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.client.BetterArmorLayer

import net.minecraft.client.entity.player.AbstractClientPlayerEntity
import net.minecraft.client.renderer.entity.PlayerRenderer
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.client.renderer.entity.model.PlayerModel

internal object RSMCReplaceArmorLayerClosure : (PlayerRenderer) -> BetterArmorLayer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    override fun invoke(renderer: PlayerRenderer): BetterArmorLayer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
        return BetterArmorLayer(renderer, BipedModel(0.5f), BipedModel(1.0f))
    }
}
