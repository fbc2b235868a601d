// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

import org.joml.Quaternionf;

public class PoseStack {
	/**
	 * Keeps only rotations, unlike Minecraft's full pose matrices.
	 */
	private final ArrayDeque<Quaternionf> poses = new ArrayDeque<>();
	public PoseStack() { poses.push(new Quaternionf()); }
	public void pushPose() { poses.push(new Quaternionf(poses.peek())); }
	public void popPose() { poses.pop(); }
	public void mulPose(Quaternionf rotation) { poses.peek().mul(rotation); }
	public Quaternionf rotation() { return new Quaternionf(poses.peek()); }
}
