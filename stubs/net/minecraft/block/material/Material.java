// Stand-in for Minecraft 1.14.4 net.minecraft.block.material.Material (only what RSMC uses).
package net.minecraft.block.material;

public final class Material {
    public static final Material AIR = new Material(MaterialColor.AIR, false, false, false, false, true, false, true, PushReaction.NORMAL);
    public static final Material WATER = new Material(MaterialColor.AIR, true, false, false, false, true, false, true, PushReaction.NORMAL);
    public static final Material LAVA = new Material(MaterialColor.AIR, true, false, false, false, true, false, true, PushReaction.NORMAL);
    public static final Material PLANTS = plain(false, true);
    public static final Material field_151585_k = PLANTS;
    public static final Material field_151597_y = plain(false, false); // SNOW (layer)
    public static final Material field_151577_b = plain(true, true); // ORGANIC
    public static final Material EARTH = plain(true, true);
    public static final Material field_151578_c = EARTH;
    public static final Material field_151575_d = plain(true, true); // WOOD
    public static final Material ROCK = plain(true, false);
    public static final Material field_151576_e = ROCK;
    public static final Material IRON = plain(true, false);
    public static final Material field_151573_f = IRON;
    public static final Material LEAVES = plain(true, true);
    public static final Material GLASS = plain(true, true);
    public static final Material field_151588_w = plain(true, true); // ICE
    public static final Material field_151598_x = plain(true, true); // PACKED_ICE
    public static final Material field_151596_z = plain(true, false); // SNOW_BLOCK
    public static final Material field_151571_B = plain(true, true); // CLAY
    public static final Material field_151572_C = plain(true, true); // GOURD
    public static final Material SAND = plain(true, true);
    public static final Material field_151595_p = SAND;

    private final boolean solid, blocksMovement, opaque, requiresNoTool, replaceable;

    /**
     * The colour, liquid, burn and push-reaction arguments are dropped here, whereas Minecraft's
     * Material keeps them and answers isLiquid, isFlammable and getPushReaction from them.
     */
    public Material(MaterialColor color, boolean isLiquid, boolean isSolid, boolean blocksMovement, boolean isOpaque,
                    boolean requiresNoTool, boolean canBurn, boolean isReplaceable, PushReaction pushReaction) {
        this.solid = isSolid;
        this.blocksMovement = blocksMovement;
        this.opaque = isOpaque;
        this.requiresNoTool = requiresNoTool;
        this.replaceable = isReplaceable;
    }

    /**
     * Opaque always equals solid here, so glass, leaves and ice report opaque, unlike Minecraft,
     * where those materials are not opaque.
     */
    private static Material plain(boolean solid, boolean requiresNoTool) {
        return new Material(MaterialColor.STONE, false, solid, solid, solid, requiresNoTool, false, false, PushReaction.NORMAL);
    }

    public boolean isSolid() { return func_76220_a(); }
    public boolean func_76220_a() { return solid; }
    public boolean blocksMovement() { return blocksMovement; }
    public boolean isOpaque() { return opaque; }
    public boolean isToolNotRequired() { return requiresNoTool; }
    public boolean isReplaceable() { return replaceable; }
}
