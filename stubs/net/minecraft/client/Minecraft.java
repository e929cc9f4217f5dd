// Stand-in for Minecraft 1.14.4 net.minecraft.client.Minecraft (only what RSMC uses): the one client of this JVM.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.world.dimension.DimensionType;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The client copy of the local player, or null when no client is connected. */
    public ClientPlayerEntity player;
    public ClientWorld world;
    public Screen currentScreen;
    public final PlayerController playerController = new PlayerController();
    // SRG twins of player and world (joinWorld sets both)
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final GameSettings field_71474_y = new GameSettings();
    public final GameRenderer field_71460_t = new GameRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final ItemColors itemColors = new ItemColors();
    private final BlockColors blockColors = new BlockColors();
    private final ModelManager modelManager = new ModelManager();
    private final ItemRenderer itemRenderer = new ItemRenderer(modelManager);
    private final EntityRendererManager renderManager = new EntityRendererManager(field_71446_o);
    /** The scaled window size screens open at. */
    public int scaledWidth = 427;
    public int scaledHeight = 240;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft func_71410_x() {
        return getInstance();
    }

    /** Connects the client: a new client overworld with the client copy of the player in it. */
    public ClientPlayerEntity joinWorld(GameProfile profile) {
        return joinWorld(profile, DimensionType.OVERWORLD);
    }

    /** A new client world of the dimension with a new client copy of the player in it (login, respawn, dimension change). */
    public ClientPlayerEntity joinWorld(GameProfile profile, DimensionType dimension) {
        world = field_71441_e = new ClientWorld(dimension);
        player = field_71439_g = new ClientPlayerEntity(world, profile);
        world.addEntity(player);
        return player;
    }

    /** Whether this client plays the player (the one client of the integrated server in this JVM). */
    public boolean plays(Entity player) {
        return this.player != null && this.player.getUniqueID().equals(player.getUniqueID());
    }

    /** Shows the screen (null closes it), initialised at the window's size. */
    public void displayGuiScreen(Screen screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, scaledWidth, scaledHeight);
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public BlockColors getBlockColors() {
        return blockColors;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public EntityRendererManager getRenderManager() {
        return renderManager;
    }
}
