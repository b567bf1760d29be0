/*
 * Model for the altar facing -Z: it keeps the copper and pumpkin cubes of ModelCopperAltarZ and
 * only turns them by π about Y through the shared createBodyLayer. It has its own LAYER_LOCATION,
 * and the tests pair it with AltarMinZRenderer.
 */
package net.calmelin.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The placeholder altar of ModelCopperAltarZ, turned so that the pumpkin faces -Z.
 */
public class ModelCopperAltarMinZ<T extends Entity> extends ModelCopperAltarZ<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("golem_spawn_animation_copper", "model_copper_altar_min_z"), "main");

	public ModelCopperAltarMinZ(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return createBodyLayer((float) Math.PI);
	}
}
