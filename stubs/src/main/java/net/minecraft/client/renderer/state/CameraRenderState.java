// Stand-in for Minecraft.
package net.minecraft.client.renderer.state;

public class CameraRenderState {}
