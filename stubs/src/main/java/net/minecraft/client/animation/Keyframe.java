// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
