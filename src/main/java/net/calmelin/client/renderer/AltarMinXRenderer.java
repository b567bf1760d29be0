/*
 * Draws the AltarMinXEntity as an animated copper altar whose visible texture is chosen each frame
 * by eight condition procedures. The constructor bakes the model, wraps it in AnimatedModel and
 * registers eight render layers. Each frame the mob renderer poses the model through
 * AnimatedModel.setupAnim, draws a base pass with the texture from getTextureLocation, then runs
 * the layers in the order they were added. Each layer asks its own procedure about the entity and,
 * on true, redraws the same posed model with its own texture. The layers share only the parent
 * model and the pose it holds for that frame.
 */
package net.calmelin.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.calmelin.client.model.ModelCopperAltarMinX;
import net.calmelin.client.model.animations.copper_altar_zAnimation;
import net.calmelin.entity.AltarMinXEntity;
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
 * The model type parameter is ModelCopperAltarMinX, so getParentModel inside every layer returns
 * the AnimatedModel built in the constructor.
 */
public class AltarMinXRenderer extends MobRenderer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>> {
	public AltarMinXRenderer(EntityRendererProvider.Context context) {
		// The baked layer becomes the part tree of AnimatedModel; 0.5f is the shadow radius passed
		// to MobRenderer.
		super(context, new AnimatedModel(context.bakeLayer(ModelCopperAltarMinX.LAYER_LOCATION)), 0.5f);
		// Unaffected-copper layer. Its texture identifier is parsed once, when the layer is built,
		// rather than on every frame.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();
				// Nothing here stops several procedures from returning true together. If they do,
				// each matching layer draws in registration order over the same geometry. If all
				// of them return false, only the base pass is drawn.
				if (AltarUnaffectedTextureConditionProcedure.execute(entityliving)) {
					// entityCutoutNoCull drops fully transparent texels and keeps back faces, so
					// open or thin parts of the model show from both sides.
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// Reuses the pose that setupAnim set for this frame. The overlay's white-flash
					// factor is 0, so only the entity's hurt or death state can tint it.
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
		// Weathered layer with the same pattern, drawn only when
		// AltarWeatheredTextureConditionProcedure returns true.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_weathered.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();

				if (AltarWeatheredTextureConditionProcedure.execute(entityliving)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
		// Exposed layer, gated by AltarExposedTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_exposed.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();

				if (AltarExposedTextureConditionProcedure.execute(entityliving)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
		// Oxidized layer, gated by AltarOxidizedTextureConditionProcedure. It is the last of the
		// four plain copper textures.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_oxidized.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();

				if (AltarOxidizedTextureConditionProcedure.execute(entityliving)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
		// The four "_jack" layers start here. This one draws copper_altar_exposed_jack.png when
		// AltarExposedJackTextureConditionProcedure returns true.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_exposed_jack.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();

				if (AltarExposedJackTextureConditionProcedure.execute(entityliving)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
		// Draws copper_altar_jack.png. It is gated by
		// AltarUnaffectedJackTextureConditionProcedure, not by a procedure named after the file.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_jack.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();

				if (AltarUnaffectedJackTextureConditionProcedure.execute(entityliving)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
		// Oxidized jack layer, gated by AltarOxidizedJackTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_oxidized_jack.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();

				if (AltarOxidizedJackTextureConditionProcedure.execute(entityliving)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
		// Weathered jack layer. It is added last, so it draws after every other layer that also
		// matches.
		this.addLayer(new RenderLayer<AltarMinXEntity, ModelCopperAltarMinX<AltarMinXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_weathered_jack.png");

			@Override
			public void render(PoseStack poseMatrix, MultiBufferSource bufferSource, int lightLevel, AltarMinXEntity entityliving, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entityliving.level();

				double x = entityliving.getX();
				double y = entityliving.getY();
				double z = entityliving.getZ();

				if (AltarWeatheredJackTextureConditionProcedure.execute(entityliving)) {
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					this.getParentModel().renderToBuffer(poseMatrix, vb, lightLevel, LivingEntityRenderer.getOverlayCoords(entityliving, 0.0F));
				}

			}
		});
	}

	/**
	 * Texture for the base model pass, which runs before any layer. The identifier is parsed again
	 * on every call. Changing it changes what appears beneath the layer textures.
	 */
	@Override
	public ResourceLocation getTextureLocation(AltarMinXEntity entity) {
		return ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/empty.png");
	}

	/**
	 * Adds keyframe animation to the generated model by handing posing to an inner
	 * HierarchicalModel that works on the same part tree.
	 */
	private static final class AnimatedModel extends ModelCopperAltarMinX<AltarMinXEntity> {
		/**
		 * Holds the same ModelPart instance that was passed to the parent constructor, so poses
		 * the animator sets move the parts the parent draws.
		 */
		private final ModelPart root;
		/**
		 * Anonymous HierarchicalModel, used here only through its setupAnim, which relies on the
		 * animate helper.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<AltarMinXEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(AltarMinXEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Every part goes back to its default pose first, because animate adds keyframe
				// offsets to the current pose. Without the reset, the offsets would pile up from
				// frame to frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Plays the spawn keyframes from copper_altar_zAnimation on the entity's
				// animationState0 at speed 1, with ageInTicks as the clock. While that state is
				// not started, no keyframes are applied.
				this.animate(entity.animationState0, copper_altar_zAnimation.spawn, ageInTicks, 1f);
			}
		};

		/**
		 * The animator reads root lazily through root(). Assigning root after the field
		 * initializers have run is therefore enough, since nothing reads it before the first
		 * setupAnim.
		 */
		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(AltarMinXEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// The animator resets and applies keyframes first, then the parent's setupAnim runs.
			// Any pose changes the parent makes therefore land on top of the animated pose instead
			// of being wiped by resetPose.
			animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
