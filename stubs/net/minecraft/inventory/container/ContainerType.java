// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.ContainerType (only what RSMC uses).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import org.jetbrains.annotations.Nullable;

/** Registry entry that builds the client-side container of a window. */
public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
    public static final ContainerType<DispenserContainer> GENERIC_3X3 = register("generic_3x3", DispenserContainer::new);

    private final IFactory<T> factory;

    public ContainerType(IFactory<T> factory) {
        this.factory = factory;
    }

    public T create(int windowId, PlayerInventory playerInventory) {
        return factory.create(windowId, playerInventory);
    }

    /** Builds the container with the extra data the server sent (Forge IForgeContainerType factories read it). */
    public T create(int windowId, PlayerInventory playerInventory, @Nullable PacketBuffer extraData) {
        return create(windowId, playerInventory);
    }

    private static <T extends Container> ContainerType<T> register(String name, IFactory<T> factory) {
        ContainerType<T> type = new ContainerType<>(factory);
        type.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.CONTAINERS.register(type);
        return type;
    }

    @FunctionalInterface
    public interface IFactory<T extends Container> {
        T create(int windowId, PlayerInventory playerInventory);
    }
}
