// Stand-in for Forge net.minecraftforge.common.extensions.IForgeContainerType (only what RSMC uses).
package net.minecraftforge.common.extensions;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;

public interface IForgeContainerType<T> {
    /** A container type whose client side is built from the extra data the server wrote when opening it. */
    static <T extends Container> ContainerType<T> create(IContainerFactory<T> factory) {
        return new ContainerType<T>((windowId, inv) -> factory.create(windowId, inv, null)) {
            @Override
            public T create(int windowId, PlayerInventory inv, PacketBuffer extraData) {
                return factory.create(windowId, inv, extraData);
            }
        };
    }
}
