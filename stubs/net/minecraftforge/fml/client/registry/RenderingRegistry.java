// Stand-in for Forge net.minecraftforge.fml.client.registry.RenderingRegistry (only what RSMC uses).
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
    }

    /** Builds the renderer for an entity class from its registered factory, or null when none is registered. */
    public static EntityRenderer<?> createRenderer(Class<? extends Entity> entityClass, EntityRendererManager manager) {
        IRenderFactory<?> factory = FACTORIES.get(entityClass);
        return factory == null ? null : factory.createRenderFor(manager);
    }
}
