// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.world.item.Items;

import java.lang.invoke.MethodHandles;

public class Bootstrap {
	private static boolean isBootstrapped;
	public static synchronized void bootStrap() throws Exception {
		if (!isBootstrapped) {
			isBootstrapped = true;
			MethodHandles.lookup().ensureInitialized(Items.class);
			// Runs the Fabric entrypoints, which Minecraft's own bootstrap does not do.
			FabricLoaderImpl.runEntrypoints();
		}
	}
}
