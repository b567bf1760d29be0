// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package com.mojang.blaze3d.vertex;

/** The stand-in draws nothing, so the pose stack carries no transforms. */
public class PoseStack {
}
