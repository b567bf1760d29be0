/*
 * Client-side rendering for AltarZEntity, with the same layered scheme as the X altar but over
 * ModelCopperAltarZ. The base MobRenderer pass uses getTextureLocation, then eight RenderLayers
 * each check their own condition procedure and, on true, draw the shared parent model with their
 * own copper texture. AnimatedModel resets the model each frame, applies the spawn keyframes from
 * the entity's animationState0, then runs the base model's setupAnim. Every layer therefore draws
 * one common pose.
 */
package net.calmelin.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.calmelin.client.model.ModelCopperAltarZ;
import net.calmelin.client.model.animations.copper_altar_zAnimation;
import net.calmelin.entity.AltarZEntity;
import net.calmelin.procedures.AltarExposedJackTextureConditionProcedure;
import net.calmelin.procedures.AltarExposedTextureConditionProcedure;
import net.calmelin.procedures.AltarOxidizedJackTextureConditionProcedure;
import net.calmelin.procedures.AltarOxidizedTextureConditionProcedure;
import net.calmelin.procedures.AltarUnaffectedJackTextureConditionProcedure;
import net.calmelin.procedures.AltarUnaffectedTextureConditionProcedure;
import net.calmelin.procedures.AltarWeatheredJackTextureConditionProcedure;
import net.calmelin.procedures.AltarWeatheredTextureConditionProcedure;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Layers run in insertion order after the base model, so if several conditions pass for one
 * entity, later textures end up on top of earlier ones.
 */
public class AltarZRenderer extends MobRenderer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>> {
	public AltarZRenderer(EntityRendererProvider.Context context) {
		// ModelCopperAltarZ is baked from its LAYER_LOCATION and wrapped in AnimatedModel; 0.5f
		// sets the shadow radius.
		super(context, new AnimatedModel(context.bakeLayer(ModelCopperAltarZ.LAYER_LOCATION)), 0.5f);
		// Plain unaffected layer, which draws copper_altar.png when
		// AltarUnaffectedTextureConditionProcedure returns true; the later layers repeat this
		// pattern.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			// Built once per layer object; the namespace must match the mod's asset folder or the
			// texture lookup fails.
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarUnaffectedTextureConditionProcedure.execute(entity)) {
					// The cutout, no-cull render type discards transparent texels and draws back
					// faces too.
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// Draws the parent model in the pose set by AnimatedModel, with the caller's
					// light. Overlay 0 from getOverlayCoords keeps the hurt and death tint without
					// a white flash.
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Weathered layer: copper_altar_weathered.png, gated by
		// AltarWeatheredTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_weathered.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarWeatheredTextureConditionProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Exposed layer: copper_altar_exposed.png, gated by AltarExposedTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_exposed.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarExposedTextureConditionProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Oxidized layer: copper_altar_oxidized.png, gated by
		// AltarOxidizedTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_oxidized.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarOxidizedTextureConditionProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Exposed jack layer: copper_altar_exposed_jack.png, gated by
		// AltarExposedJackTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_exposed_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarExposedJackTextureConditionProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Unaffected jack layer: copper_altar_jack.png, gated by
		// AltarUnaffectedJackTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarUnaffectedJackTextureConditionProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Oxidized jack layer: copper_altar_oxidized_jack.png, gated by
		// AltarOxidizedJackTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_oxidized_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarOxidizedJackTextureConditionProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Weathered jack layer, the last one added, so it draws over any earlier layer that also
		// passed.
		this.addLayer(new RenderLayer<AltarZEntity, ModelCopperAltarZ<AltarZEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_weathered_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarZEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarWeatheredJackTextureConditionProcedure.execute(entity)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
	}

	/**
	 * Used only for the base pass drawn before the layers; none of the copper textures is chosen
	 * here.
	 */
	@Override
	public ResourceLocation getTextureLocation(AltarZEntity entity) {
		return ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/empty.png");
	}

	/**
	 * Adds keyframe animation to ModelCopperAltarZ through an inner HierarchicalModel that shares
	 * its ModelPart tree.
	 */
	private static final class AnimatedModel extends ModelCopperAltarZ<AltarZEntity> {
		private final ModelPart root;
		/**
		 * Animation driver only, never drawn here. It poses the same parts the outer model
		 * renders, so its pose is what every layer shows.
		 */
		private final HierarchicalModel<AltarZEntity> animator = new HierarchicalModel<AltarZEntity>() {
			// Returns the outer field as it is at call time. That field is still unset while this
			// initializer runs, so it must not be called before the constructor completes.
			public ModelPart root() {
				return root;
			}

			public void setupAnim(AltarZEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Each part goes back to its default pose before animating, because animate adds
				// offsets and would otherwise stack them frame after frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Plays the spawn keyframes at speed 1f while animationState0 is started; for
				// example, started at tick 40 and sampled at ageInTicks 50, 10 ticks times 50 ms
				// gives 500 ms into the animation. When the state is stopped, the reset pose
				// stays.
				this.animate(entity.animationState0, copper_altar_zAnimation.spawn, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			// One baked root serves both the base model and, through this field, the animator, so
			// the animated parts are the rendered parts.
			this.root = root;
		}

		@Override
		public void setupAnim(AltarZEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator runs before the base setupAnim, so the base model's changes sit on top
			// of the keyframe pose instead of being cleared by the reset.
			animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
