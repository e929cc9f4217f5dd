// Stand-in for Forge net.minecraftforge.common.model.IModelState (only what RSMC uses).
package net.minecraftforge.common.model;

public interface IModelState {
}
