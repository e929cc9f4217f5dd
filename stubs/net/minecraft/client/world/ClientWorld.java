// Stand-in for Minecraft 1.14.4 net.minecraft.client.world.ClientWorld (only what RSMC uses).
package net.minecraft.client.world;

import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

/** The client's copy of a world: a World with isRemote true. */
public class ClientWorld extends World {
    public ClientWorld(DimensionType dimensionType) {
        super(dimensionType, true);
    }
}
