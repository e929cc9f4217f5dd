// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.ScreenManager (only what RSMC uses).
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.DispenserScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/** Screen factories by container type; the vanilla 3x3 screen is registered from the start. */
public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    static {
        registerFactory(ContainerType.GENERIC_3X3, DispenserScreen::new);
    }

    public static <M extends Container, U extends Screen & IHasContainer<M>> void registerFactory(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Container> Optional<IScreenFactory<T, ?>> getScreenFactory(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title) {
        return Optional.ofNullable((IScreenFactory<T, ?>) FACTORIES.get(type));
    }

    /** Vanilla's path: builds the client container from the type and opens its screen. */
    public static <T extends Container> void openScreen(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title) {
        getScreenFactory(type, mc, windowId, title).ifPresent(f -> f.createScreen(title, type, mc, windowId));
    }

    public interface IScreenFactory<T extends Container, U extends Screen & IHasContainer<T>> {
        /** Shows the screen over the player's open container of this window (Forge's extra-data path builds it first), else over a new one. */
        @SuppressWarnings("unchecked")
        default void createScreen(ITextComponent title, ContainerType<T> type, Minecraft mc, int windowId) {
            Container open = mc.player.field_71070_bA;
            T container = open != null && open.windowId == windowId && open.getType() == type ? (T) open : type.create(windowId, mc.player.inventory);
            U screen = create(container, mc.player.inventory, title);
            mc.player.field_71070_bA = screen.getContainer();
            mc.displayGuiScreen(screen);
        }

        U create(T container, PlayerInventory playerInventory, ITextComponent title);
    }
}
