// Stand-in for Minecraft.
package net.minecraft.util;

public class Mth {
	public static final float PI = (float) Math.PI;
	/**
	 * Exact here, whereas Minecraft's version uses a table-based approximation.
	 */
	public static double atan2(double y, double x) { return Math.atan2(y, x); }
	public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
