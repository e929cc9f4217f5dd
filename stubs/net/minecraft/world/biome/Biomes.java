// Stand-in for Minecraft 1.14.4 net.minecraft.world.biome.Biomes (only what RSMC uses): registered as minecraft:<name>.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every entry is a bare Biome with no features, climate or numeric id, unlike the game's biomes,
 * which have their own subclasses and default decorations already added, so getFeatures stays
 * empty until something is added.
 */
public class Biomes {
    public static final Biome field_76771_b = register("ocean");
    public static final Biome field_76772_c = register("plains");
    public static final Biome field_76769_d = register("desert");
    public static final Biome field_76770_e = register("mountains");
    public static final Biome field_76767_f = register("forest");
    public static final Biome field_76768_g = register("taiga");
    public static final Biome field_76780_h = register("swamp");
    public static final Biome field_76781_i = register("river");
    public static final Biome field_76776_l = register("frozen_ocean");
    public static final Biome field_76775_o = register("snowy_mountains");
    public static final Biome field_76786_s = register("desert_hills");
    public static final Biome field_76784_u = register("taiga_hills");
    public static final Biome field_76782_w = register("jungle");
    public static final Biome field_76792_x = register("jungle_hills");
    public static final Biome field_150575_M = register("deep_ocean");
    public static final Biome field_150583_P = register("birch_forest");
    public static final Biome field_150582_Q = register("birch_forest_hills");
    public static final Biome field_150585_R = register("dark_forest");
    public static final Biome field_150584_S = register("snowy_taiga");
    public static final Biome field_150579_T = register("snowy_taiga_hills");
    public static final Biome field_150588_X = register("savanna");
    public static final Biome field_150587_Y = register("savanna_plateau");
    public static final Biome field_150589_Z = register("badlands");
    public static final Biome field_150607_aa = register("wooded_badlands_plateau");
    public static final Biome field_150608_ab = register("badlands_plateau");
    public static final Biome field_203614_T = register("warm_ocean");
    public static final Biome field_203615_U = register("lukewarm_ocean");
    public static final Biome field_203616_V = register("cold_ocean");
    public static final Biome field_203617_W = register("deep_warm_ocean");
    public static final Biome field_203618_X = register("deep_lukewarm_ocean");
    public static final Biome field_203619_Y = register("deep_cold_ocean");
    public static final Biome field_203620_Z = register("deep_frozen_ocean");
    public static final Biome field_185440_P = register("the_void");
    public static final Biome field_185441_Q = register("sunflower_plains");
    public static final Biome field_150599_m = register("swamp_hills");
    public static final Biome field_185444_T = register("flower_forest");
    public static final Biome field_185430_ab = register("dark_forest_hills");
    public static final Biome field_185435_ag = register("shattered_savanna");
    public static final Biome field_185436_ah = register("shattered_savanna_plateau");
    public static final Biome field_185437_ai = register("eroded_badlands");
    public static final Biome field_185438_aj = register("modified_wooded_badlands_plateau");

    private static Biome register(String name) {
        Biome biome = new Biome();
        biome.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.BIOMES.register(biome);
        return biome;
    }
}
