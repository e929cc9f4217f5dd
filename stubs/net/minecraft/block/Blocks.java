// Stand-in for Minecraft 1.14.4 net.minecraft.block.Blocks (only what RSMC uses): registered as minecraft:<name>,
// each (but air and water) with a BlockItem of the same name.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    private static final Map<Block, Boolean> ALL = new LinkedHashMap<>();
    public static final Block AIR = register("air", new Block(Block.Properties.create(Material.AIR).doesNotBlockMovement()), false);
    public static final Block field_150348_b = stone("stone", 1.5f); // STONE
    public static final Block field_196650_c = stone("granite", 1.5f); // GRANITE
    public static final Block field_196654_e = stone("diorite", 1.5f); // DIORITE
    public static final Block field_196656_g = stone("andesite", 1.5f); // ANDESITE
    public static final Block field_196658_i = ground("grass_block", Material.field_151577_b, 0.6f); // GRASS_BLOCK
    public static final Block field_150346_d = ground("dirt", Material.EARTH, 0.5f); // DIRT
    public static final Block field_196661_l = ground("podzol", Material.EARTH, 0.5f); // PODZOL
    public static final Block COBBLESTONE = stone("cobblestone", 2f);
    public static final Block field_150355_j = register("water", new FlowingFluidBlock(Fluids.WATER, // WATER
            Block.Properties.create(Material.WATER).doesNotBlockMovement().hardnessAndResistance(100f, 100f)), false);
    public static final Block LAVA = register("lava", new FlowingFluidBlock(Fluids.LAVA,
            Block.Properties.create(Material.LAVA).doesNotBlockMovement().hardnessAndResistance(100f, 100f)), false);
    public static final Block field_150354_m = ground("sand", Material.SAND, 0.5f); // SAND
    public static final Block field_196611_F = ground("red_sand", Material.SAND, 0.5f); // RED_SAND
    public static final Block GLASS = register("glass", new Block(Block.Properties.create(Material.GLASS).hardnessAndResistance(0.3f, 0.3f)), true);
    public static final Block field_150322_A = stone("sandstone", 0.8f); // SANDSTONE
    public static final Block field_150462_ai = register("crafting_table", // CRAFTING_TABLE
            new Block(Block.Properties.create(Material.field_151575_d).hardnessAndResistance(2.5f, 2.5f).harvestTool(ToolType.AXE)), true);
    public static final Block field_150424_aL = stone("netherrack", 0.4f); // NETHERRACK
    public static final Block field_150391_bh = ground("mycelium", Material.field_151577_b, 0.6f); // MYCELIUM
    /**
     * Resistance is 6 here from stone(), while Minecraft gives end stone a blast resistance of 9.
     */
    public static final Block field_150377_bs = stone("end_stone", 3f); // END_STONE
    public static final Block field_180395_cM = stone("red_sandstone", 0.8f); // RED_SANDSTONE
    public static final Block field_185774_da = ground("grass_path", Material.EARTH, 0.65f); // GRASS_PATH

    private static Block stone(String name, float hardness) {
        return register(name, new Block(Block.Properties.create(Material.ROCK).hardnessAndResistance(hardness, 6f)
                .harvestTool(ToolType.PICKAXE).harvestLevel(0)), true);
    }

    /**
     * Every ground block gets the gravel-named GROUND sound here, while in Minecraft sand and red
     * sand use the SAND sound and grass block, podzol, mycelium and grass path use PLANT.
     */
    private static Block ground(String name, Material material, float hardness) {
        return register(name, new Block(Block.Properties.create(material).sound(SoundType.GROUND)
                .hardnessAndResistance(hardness, hardness).harvestTool(ToolType.SHOVEL)), true);
    }

    private static Block register(String name, Block block, boolean withItem) {
        block.setRegistryName(new ResourceLocation(name));
        ALL.put(block, withItem);
        return block;
    }

    // Registered once every constant is set, because the registries load Items, whose constants read Blocks.
    static {
        ALL.forEach((block, withItem) -> {
            ForgeRegistries.BLOCKS.register(block);
            if (withItem) {
                Item item = new BlockItem(block, new Item.Properties());
                item.setRegistryName(block.getRegistryName());
                ForgeRegistries.ITEMS.register(item);
            }
        });
    }
}
