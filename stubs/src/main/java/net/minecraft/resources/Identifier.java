// Stand-in for Minecraft.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	/**
	 * Lacking a colon throws; Minecraft assumes minecraft namespace.
	 */
	public static Identifier parse(String id) { return new Identifier(id.split(":")[0], id.split(":")[1]); }
	public String getPath() { return path; }
	public String toString() { return namespace + ":" + path; }
}
