// Stand-in for Forge net.minecraftforge.client.model.BasicState (only what RSMC uses).
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.texture.ISprite;
import net.minecraftforge.common.model.IModelState;

public class BasicState implements ISprite {
    public BasicState(IModelState state, boolean uvLock) {}
}
