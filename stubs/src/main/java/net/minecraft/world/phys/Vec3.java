// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class Vec3 {
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
	public double length() { return Math.sqrt(x * x + y * y + z * z); }
	public double horizontalDistance() { return Math.sqrt(x * x + z * z); }
}
