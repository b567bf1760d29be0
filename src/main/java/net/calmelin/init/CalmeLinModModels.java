/*
 * Registers, on the client only, the layer definition of each of the four copper altar models
 * under that model's own layer location key. Renderers later look models up by these keys, so each
 * model class supplies both the key and the createBodyLayer method that builds its mesh.
 */
package net.calmelin.init;

import net.calmelin.client.model.ModelCopperAltarMinX;
import net.calmelin.client.model.ModelCopperAltarMinZ;
import net.calmelin.client.model.ModelCopperAltarX;
import net.calmelin.client.model.ModelCopperAltarZ;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CalmeLinModModels {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The method references are passed rather than called, so each mesh is built when the game
        // resolves the layers.
        event.registerLayerDefinition(ModelCopperAltarZ.LAYER_LOCATION, ModelCopperAltarZ::createBodyLayer);
        event.registerLayerDefinition(ModelCopperAltarMinX.LAYER_LOCATION, ModelCopperAltarMinX::createBodyLayer);
        event.registerLayerDefinition(ModelCopperAltarX.LAYER_LOCATION, ModelCopperAltarX::createBodyLayer);
        event.registerLayerDefinition(ModelCopperAltarMinZ.LAYER_LOCATION, ModelCopperAltarMinZ::createBodyLayer);
    }
}
