// Stand-in for Forge net.minecraftforge.api.distmarker.Dist (only what RSMC uses).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
