// Stand-in for Minecraft: records each item drawn, with its rotation.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;
import org.joml.Quaternionf;

import java.util.*;

public class SubmitNodeCollector {
	public final List<Submitted> items = new ArrayList<>();
	public record Submitted(ItemStack item, Quaternionf rotation) {}
}
