// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

public class KeyframeAnimations {
	/**
	 * Poses each named part at the animation's time: between the last keyframe at or before it and
	 * the next one, interpolated as the next one says. Past the end of an animation that does not
	 * loop, the last keyframe holds.
	 */
	public static void animate(HierarchicalModel<?> model, AnimationDefinition animationDefinition, long accumulatedTime, float scale, Vector3f animationVecCache) {
		float seconds = (float) accumulatedTime / 1000.0F;
		float elapsed = animationDefinition.looping() ? seconds % animationDefinition.lengthInSeconds() : seconds;
		for (Map.Entry<String, List<AnimationChannel>> bone : animationDefinition.boneAnimations().entrySet()) {
			ModelPart part = model.getAnyDescendantWithName(bone.getKey()).orElse(null);
			if (part == null)
				continue;
			for (AnimationChannel channel : bone.getValue()) {
				Keyframe[] keyframes = channel.keyframes();
				int current = 0;
				while (current + 1 < keyframes.length && keyframes[current + 1].timestamp() < elapsed)
					current++;
				int target = Math.min(keyframes.length - 1, current + 1);
				float alpha = target == current ? 0.0F : Math.max(0.0F, Math.min(1.0F, (elapsed - keyframes[current].timestamp()) / (keyframes[target].timestamp() - keyframes[current].timestamp())));
				keyframes[target].interpolation().apply(animationVecCache, alpha, keyframes, current, target, scale);
				channel.target().apply(part, animationVecCache);
			}
		}
	}

	/** A position in model pixels, y up as animation tools write it; the model's y points down. */
	public static Vector3f posVec(float x, float y, float z) {
		return new Vector3f(x, -y, z);
	}
}
