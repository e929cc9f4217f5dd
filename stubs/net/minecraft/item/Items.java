// Stand-in for Minecraft 1.14.4 net.minecraft.item.Items (only what RSMC uses): registered as minecraft:<name>.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** MCP and SRG names of one item are the same object. */
public class Items {
    /**
     * Vanilla air is an AirItem; here it is an ordinary BlockItem for the air block.
     */
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    /**
     * Each item here is a plain Item with no creative tab, and the foods have no food properties,
     * unlike vanilla, where flint and steel lights fires and these foods can be eaten.
     */
    public static final Item FLINT_AND_STEEL = item("flint_and_steel", new Item.Properties().maxDamage(64));
    public static final Item CHARCOAL = item("charcoal");
    public static final Item STICK = item("stick");
    public static final Item FEATHER = item("feather");
    public static final Item BREAD = item("bread");
    public static final Item PORKCHOP = item("porkchop");
    public static final Item COOKED_PORKCHOP = item("cooked_porkchop");
    public static final Item COD = item("cod");
    public static final Item SALMON = item("salmon");
    public static final Item COOKIE = item("cookie");
    public static final Item BEEF = item("beef");
    public static final Item COOKED_BEEF = item("cooked_beef");
    public static final Item CHICKEN = item("chicken");
    public static final Item COOKED_CHICKEN = item("cooked_chicken");
    public static final Item QUARTZ = item("quartz");
    public static final Item POTATO = item("potato");
    public static final Item BAKED_POTATO = item("baked_potato");
    public static final Item RABBIT = item("rabbit");
    public static final Item COOKED_RABBIT = item("cooked_rabbit");
    public static final Item MUTTON = item("mutton");
    public static final Item COOKED_MUTTON = item("cooked_mutton");

    public static final Item field_190931_a = AIR;
    public static final Item field_151033_d = FLINT_AND_STEEL;
    public static final Item field_196155_l = CHARCOAL;
    public static final Item field_151008_G = FEATHER;
    public static final Item field_151025_P = BREAD;
    public static final Item field_151147_al = PORKCHOP;
    public static final Item field_151157_am = COOKED_PORKCHOP;
    public static final Item field_196086_aW = COD;
    public static final Item field_196087_aX = SALMON;
    public static final Item field_151106_aX = COOKIE;
    public static final Item field_151082_bd = BEEF;
    public static final Item field_151083_be = COOKED_BEEF;
    public static final Item field_151076_bf = CHICKEN;
    public static final Item field_151077_bg = COOKED_CHICKEN;
    public static final Item field_151174_bG = POTATO;
    public static final Item field_151168_bH = BAKED_POTATO;
    public static final Item field_179558_bo = RABBIT;
    public static final Item field_179559_bp = COOKED_RABBIT;
    public static final Item field_179561_bm = MUTTON;
    public static final Item field_179557_bn = COOKED_MUTTON;

    private static Item item(String name) {
        return item(name, new Item.Properties());
    }

    private static Item item(String name, Item.Properties properties) {
        return register(name, new Item(properties));
    }

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
