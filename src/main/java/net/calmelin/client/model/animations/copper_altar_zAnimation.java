/*
 * Defines the spawn animation, 0.5 s long, which is 10 ticks at 20 ticks per second. Its channels
 * are keyed "pumpkin" and "copper", so they must match the part names in ModelCopperAltarZ. Each
 * position moves linearly from its start offset, (0, 8, 0) for the pumpkin and (0, -2, 0) for the
 * copper, to zero. At the end both parts rest where createBodyLayer put them.
 */
package net.calmelin.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class copper_altar_zAnimation {
	/**
	 * Lasts copperAltarAnimationDuration ticks (0.5 s): the pumpkin drops onto the copper, which
	 * rises to meet it.
	 */
	public static final AnimationDefinition spawn = AnimationDefinition.Builder.withLength(0.5F)
			.addAnimation("pumpkin",
					new AnimationChannel(AnimationChannel.Targets.POSITION, new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
							new Keyframe(0.5F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.addAnimation("copper",
					new AnimationChannel(AnimationChannel.Targets.POSITION, new Keyframe(0.0F, KeyframeAnimations.posVec(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
							new Keyframe(0.5F, KeyframeAnimations.posVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
			.build();
}
