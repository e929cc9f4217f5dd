// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.EntityRendererManager (only what RSMC uses).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityRendererManager {
    public final TextureManager textureManager;
    /** The viewer's rotation, which camera-facing renderers turn to. */
    public float playerViewX;
    public float playerViewY;
    private final Map<String, PlayerRenderer> skinMap = new HashMap<>();
    private final Map<Class<? extends Entity>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRendererManager(TextureManager textureManager) {
        this.textureManager = textureManager;
        skinMap.put("default", new PlayerRenderer(this));
        skinMap.put("slim", new PlayerRenderer(this, true));
    }

    public Map<String, PlayerRenderer> getSkinMap() {
        return skinMap;
    }

    /** The renderer of the entity's class (players: the default skin), built from RenderingRegistry's factory on first use. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof PlayerEntity) return (EntityRenderer<? super T>) (EntityRenderer<?>) skinMap.get("default");
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getClass(), c -> RenderingRegistry.createRenderer(c, this));
    }
}
