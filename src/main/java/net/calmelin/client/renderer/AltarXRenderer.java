/*
 * Client-side rendering for AltarXEntity: the altar model is drawn once per matching texture
 * layer. MobRenderer first draws the model with the texture from getTextureLocation. Then each of
 * the eight RenderLayers added in the constructor asks a condition procedure about the entity and,
 * on true, draws the same parent model again with its own texture. Before drawing, the nested
 * AnimatedModel resets every part and applies the spawn keyframes driven by the entity's
 * animationState0, so all layers show the same pose.
 */
package net.calmelin.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.calmelin.client.model.ModelCopperAltarX;
import net.calmelin.client.model.animations.copper_altar_zAnimation;
import net.calmelin.entity.AltarXEntity;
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
 * Layers render in the order they are added, after the base pass, so when more than one condition
 * procedure returns true the later layer is drawn over the earlier one.
 */
public class AltarXRenderer extends MobRenderer<AltarXEntity, ModelCopperAltarX<AltarXEntity>> {
	public AltarXRenderer(EntityRendererProvider.Context context) {
		// The baked ModelCopperAltarX is wrapped in AnimatedModel so the spawn animation runs
		// before every draw; 0.5f is the shadow radius given to MobRenderer.
		super(context, new AnimatedModel(context.bakeLayer(ModelCopperAltarX.LAYER_LOCATION)), 0.5f);
		// Unaffected layer, which draws copper_altar.png when
		// AltarUnaffectedTextureConditionProcedure accepts the entity; the seven layers below
		// follow the same shape with another texture and procedure.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			// Parsed once when the layer is built, not every frame; the namespace before the colon
			// must match the mod's asset folder for the texture to load.
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (AltarUnaffectedTextureConditionProcedure.execute(entity)) {
					// entityCutoutNoCull drops fully transparent texels and turns off back-face
					// culling, so thin or open parts stay visible from both sides.
					VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutoutNoCull(LAYER_TEXTURE));
					// Reuses the parent model already posed by AnimatedModel.setupAnim, with the
					// caller's packed light; getOverlayCoords with 0 keeps the red hurt and death
					// tint but adds no white flash.
					this.getParentModel().renderToBuffer(poseStack, vb, packedLight, LivingEntityRenderer.getOverlayCoords(entity, 0));
				}
			}
		});
		// Weathered layer: copper_altar_weathered.png when AltarWeatheredTextureConditionProcedure
		// holds.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_weathered.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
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
		// Exposed layer: copper_altar_exposed.png when AltarExposedTextureConditionProcedure
		// holds.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_exposed.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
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
		// Oxidized layer: copper_altar_oxidized.png when AltarOxidizedTextureConditionProcedure
		// holds.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_oxidized.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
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
		// First jack layer: copper_altar_exposed_jack.png when
		// AltarExposedJackTextureConditionProcedure holds.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_exposed_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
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
		// copper_altar_jack.png is paired with AltarUnaffectedJackTextureConditionProcedure.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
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
		// Oxidized jack layer: copper_altar_oxidized_jack.png when
		// AltarOxidizedJackTextureConditionProcedure holds.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_oxidized_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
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
		// Weathered jack layer, added last, so it draws over any earlier layer whose condition
		// also passed.
		this.addLayer(new RenderLayer<AltarXEntity, ModelCopperAltarX<AltarXEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/copper_altar_weathered_jack.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AltarXEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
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
	 * Texture for the base pass that MobRenderer runs before the layers; the copper textures
	 * appear only through the conditional layers.
	 */
	@Override
	public ResourceLocation getTextureLocation(AltarXEntity entity) {
		return ResourceLocation.parse("golem_spawn_animation_copper:textures/entities/empty.png");
	}

	/**
	 * Gives the generated altar model keyframe playback by borrowing animate from an inner
	 * HierarchicalModel that works on the same part tree.
	 */
	private static final class AnimatedModel extends ModelCopperAltarX<AltarXEntity> {
		private final ModelPart root;
		/**
		 * Used only to pose parts and never rendered here. Its root is the same ModelPart tree
		 * that the outer model draws, so the poses it sets show up in every layer.
		 */
		private final HierarchicalModel<AltarXEntity> animator = new HierarchicalModel<AltarXEntity>() {
			// Reads the outer root field at call time. The field initializer runs before the
			// constructor assigns root, so this must not be called before construction finishes.
			public ModelPart root() {
				return root;
			}

			public void setupAnim(AltarXEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resetting all parts first keeps keyframe offsets from piling up across frames,
				// since animate adds to the current pose.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// Plays copper_altar_zAnimation.spawn at speed 1f while animationState0 is
				// started; for example, started at tick 100 and drawn at ageInTicks 120.5, elapsed
				// time is 20.5 ticks times 50 ms, which is 1025 ms into the keyframes. If the
				// state is stopped, the parts keep their reset pose.
				this.animate(entity.animationState0, copper_altar_zAnimation.spawn, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			// The same baked root is handed to the base class and, through this field, to the
			// animator, which links the animated pose to the drawn parts.
			this.root = root;
		}

		@Override
		public void setupAnim(AltarXEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Keyframes go first, then the base setupAnim, so whatever the base model sets lands
			// on top of the animated pose and is not wiped by the reset.
			animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
