/*
 * Builds the altar geometry as two 16-unit cubes stacked on one vertical axis and draws them. All
 * four direction models share it: they differ only in the yaw handed to createBodyLayer(float) and
 * in their layer location. The constructor looks parts up by the names createBodyLayer gives them,
 * and the spawn animation targets those same names. setupAnim does nothing, so any posing, such as
 * the pumpkin's spawn offset, is done outside this class.
 */
package net.calmelin.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder geometry, standing in for missing art: a copper cube with a pumpkin cube on it, turned
 * so that the pumpkin faces +Z. The other three altar models turn it to face -Z, +X and -X.
 */
public class ModelCopperAltarZ<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("golem_spawn_animation_copper", "model_copper_altar_z"), "main");
	/**
	 * Both parts are public so that callers can read their pose; the example and the tests read
	 * pumpkin.y this way.
	 */
	public final ModelPart copper;
	public final ModelPart pumpkin;

	/**
	 * getChild needs children named exactly "copper" and "pumpkin", so renaming a part in
	 * createBodyLayer breaks every altar model.
	 */
	public ModelCopperAltarZ(ModelPart root) {
		this.copper = root.getChild("copper");
		this.pumpkin = root.getChild("pumpkin");
	}

	public static LayerDefinition createBodyLayer() {
		return createBodyLayer(0.0F);
	}

	/**
	 * Package-private so that only the direction subclasses in this package choose the yaw. Each
	 * box runs from -8 to 8 on x and z and from -16 to 0 on y around its pivot. The copper pivot
	 * at y 24 therefore spans 8 to 24, and the pumpkin pivot at y 8 spans -8 to 8, one cube
	 * directly on the other. Because each pivot sits at the centre of its cube's face, turning
	 * about Y changes which way the cubes face but not where they stand.
	 */
	static LayerDefinition createBodyLayer(float yRot) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		partdefinition.addOrReplaceChild("copper", CubeListBuilder.create().addBox(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, yRot, 0.0F));
		partdefinition.addOrReplaceChild("pumpkin", CubeListBuilder.create().addBox(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F), PartPose.offsetAndRotation(0.0F, 8.0F, 0.0F, 0.0F, yRot, 0.0F));
		// The 64 by 64 texture size is what the UVs of both boxes are measured against.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int rgb) {
		copper.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
		pumpkin.render(poseStack, vertexConsumer, packedLight, packedOverlay, rgb);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
