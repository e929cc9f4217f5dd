// Stand-in for Minecraft 1.14.4 net.minecraft.util.SoundEvents (only what RSMC uses).
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent BLOCK_ANVIL_LAND = register("block.anvil.land");
    public static final SoundEvent ENTITY_ARROW_SHOOT = register("entity.arrow.shoot");
    public static final SoundEvent ENTITY_LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder");
    public static final SoundEvent ITEM_BOTTLE_FILL = register("item.bottle.fill");
    public static final SoundEvent field_187689_f = BLOCK_ANVIL_LAND;
    public static final SoundEvent field_187737_v = ENTITY_ARROW_SHOOT;
    public static final SoundEvent field_187754_de = ENTITY_LIGHTNING_BOLT_THUNDER;
    public static final SoundEvent field_187615_H = ITEM_BOTTLE_FILL;

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        SoundEvent sound = new SoundEvent(id).setRegistryName(id);
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}
