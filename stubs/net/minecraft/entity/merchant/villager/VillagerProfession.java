// Stand-in for Minecraft 1.14.4 net.minecraft.entity.merchant.villager.VillagerProfession (only what RSMC uses).
package net.minecraft.entity.merchant.villager;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Only eight of Minecraft's professions, each built from a name alone; armourer, mason, shepherd
 * and others are absent.
 */
public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
    public static final VillagerProfession NONE = register("none");
    public static final VillagerProfession FARMER = register("farmer");
    public static final VillagerProfession FISHERMAN = register("fisherman");
    public static final VillagerProfession LIBRARIAN = register("librarian");
    public static final VillagerProfession CLERIC = register("cleric");
    public static final VillagerProfession TOOLSMITH = register("toolsmith");
    public static final VillagerProfession WEAPONSMITH = register("weaponsmith");
    public static final VillagerProfession BUTCHER = register("butcher");

    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession(name);
        profession.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.PROFESSIONS.register(profession);
        return profession;
    }

    @Override
    public String toString() {
        return name;
    }
}
