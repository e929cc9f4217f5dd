// Stand-in for Minecraft 1.14.4 net.minecraft.entity.EntityType (only what RSMC uses).
package net.minecraft.entity;

import java.util.function.BiFunction;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * Only three types are registered here, out of Minecraft's full vanilla set.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>create(ItemEntity::new, EntityClassification.MISC).size(0.25F, 0.25F));
    public static final EntityType<PlayerEntity> PLAYER = register("player", Builder.<PlayerEntity>create(null, EntityClassification.MISC).size(0.6F, 1.8F));
    /**
     * No factory, so create gives null here, where Minecraft's villager type builds a villager.
     */
    public static final EntityType<Entity> VILLAGER = register("villager", Builder.<Entity>create(null, EntityClassification.CREATURE).size(0.6F, 1.95F));

    @Nullable
    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final float width, height;

    public EntityType(@Nullable IFactory<T> factory, EntityClassification classification, float width, float height) {
        this.factory = factory;
        this.classification = classification;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.build(name);
        type.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    @Nullable
    public T create(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getTranslationKey() {
        ResourceLocation id = getRegistryName();
        return id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath();
    }

    @FunctionalInterface
    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F, height = 1.8F;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        /** create */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        public static <T extends Entity> Builder<T> create(IFactory<T> factory, EntityClassification classification) {
            return func_220322_a(factory, classification);
        }

        /** size */
        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> size(float width, float height) {
            return func_220321_a(width, height);
        }

        /** Forge. Client entities here come from the factory, so it is not kept. */
        public Builder<T> setCustomClientFactory(@Nullable BiFunction<FMLPlayMessages.SpawnEntity, World, T> factory) {
            return this;
        }

        /** build */
        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, classification, width, height);
        }

        public EntityType<T> build(String id) {
            return func_206830_a(id);
        }
    }
}
