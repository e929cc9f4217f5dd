// Stand-in for Forge net.minecraftforge.client.model.data.IModelData (only what RSMC uses).
package net.minecraftforge.client.model.data;

public interface IModelData {
}
