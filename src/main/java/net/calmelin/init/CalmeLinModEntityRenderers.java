/*
 * Registers a client-only renderer factory for each of the four altar entity types when the mod
 * bus fires the renderer registration event. Each call pairs an entity type, resolved with get()
 * only at event time, with the constructor of the renderer that draws it.
 */
package net.calmelin.init;

import net.calmelin.client.renderer.AltarMinXRenderer;
import net.calmelin.client.renderer.AltarMinZRenderer;
import net.calmelin.client.renderer.AltarXRenderer;
import net.calmelin.client.renderer.AltarZRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CalmeLinModEntityRenderers {
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each entity type needs its own entry here, or the client has no renderer for it.
        event.registerEntityRenderer(CalmeLinModEntities.ALTAR_Z.get(), AltarZRenderer::new);
        event.registerEntityRenderer(CalmeLinModEntities.ALTAR_MIN_Z.get(), AltarMinZRenderer::new);
        event.registerEntityRenderer(CalmeLinModEntities.ALTAR_X.get(), AltarXRenderer::new);
        event.registerEntityRenderer(CalmeLinModEntities.ALTAR_MIN_X.get(), AltarMinXRenderer::new);
    }
}
