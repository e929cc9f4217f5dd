// Stand-in for Forge net.minecraftforge.fml.loading.FMLEnvironment (only what RSMC uses).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
