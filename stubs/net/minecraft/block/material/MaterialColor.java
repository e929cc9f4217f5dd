// Stand-in for Minecraft 1.14.4 net.minecraft.block.material.MaterialColor (only what RSMC uses).
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor AIR = new MaterialColor(0);
    public static final MaterialColor STONE = new MaterialColor(0x707070);
    public static final MaterialColor field_151663_o = new MaterialColor(0x8F7748); // WOOD

    public final int colorValue;

    /**
     * Holds only the RGB value; Minecraft's colours also carry a map colour index.
     */
    private MaterialColor(int colorValue) {
        this.colorValue = colorValue;
    }
}
