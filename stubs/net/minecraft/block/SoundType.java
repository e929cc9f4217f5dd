// Stand-in for Minecraft 1.14.4 net.minecraft.block.SoundType (only what RSMC uses): opaque tokens.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType("wood");
    public static final SoundType GROUND = new SoundType("gravel");
    public static final SoundType PLANT = new SoundType("grass");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType field_185851_d = STONE;
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType field_185852_e = METAL;

    private final String name;

    /**
     * Holds only a name, where Minecraft's SoundType holds volume, pitch and its sound events.
     */
    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return "SoundType{" + name + "}"; }
}
