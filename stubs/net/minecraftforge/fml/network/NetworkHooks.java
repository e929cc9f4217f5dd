// Stand-in for Forge net.minecraftforge.fml.network.NetworkHooks (only what RSMC uses).
package net.minecraftforge.fml.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
    private static int nextWindowId;

    /** The spawn packet of a modded entity (its createSpawnPacket override), from which the client builds it. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return new FMLPlayMessages.SpawnEntity(entity);
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier) {
        openGui(player, containerSupplier, buf -> { });
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
        openGui(player, containerSupplier, buf -> buf.writeBlockPos(pos));
    }

    /**
     * Opens the container on the server and, for the client playing this player, builds the client container from the
     * same extra data and shows the screen registered for its type. Slot changes on the server reach the client container.
     * As Forge, refuses extra data that takes over 32,600 bytes with its VarInt length (3 bytes at that size).
     */
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        if (player.field_71070_bA != player.field_71069_bz) player.func_71053_j();
        PacketBuffer out = new PacketBuffer();
        extraDataWriter.accept(out);
        if (out.readableBytes() + 3 > 32600) throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + (out.readableBytes() + 3) + " bytes");
        int windowId = nextWindowId = nextWindowId % 100 + 1;
        Container container = containerSupplier.createMenu(windowId, player.field_71071_by, player);
        if (container == null) return;
        player.field_71070_bA = container;

        if (!Minecraft.getInstance().plays(player)) return;
        ClientPlayerEntity client = Minecraft.getInstance().player;
        Container clientContainer = container.getType().create(windowId, client.field_71071_by, new PacketBuffer(out.toByteArray()));
        client.field_71070_bA = clientContainer;
        container.addListener(new IContainerListener() {
            @Override
            public void sendAllContents(Container c, NonNullList<ItemStack> items) {
                for (int i = 0; i < items.size(); i++) clientContainer.putStackInSlot(i, items.get(i).func_77946_l());
            }

            @Override
            public void sendSlotContents(Container c, int slot, ItemStack stack) {
                clientContainer.putStackInSlot(slot, stack.func_77946_l());
            }

            @Override
            public void sendWindowProperty(Container c, int property, int value) {
            }
        });
        ScreenManager.openScreen(container.getType(), Minecraft.getInstance(), windowId, containerSupplier.func_145748_c_());
    }
}
