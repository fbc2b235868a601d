// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.*;

public class ExtraCodecs {
	public static class LateBoundIdMapper<I, V> {
		private final Map<I, V> idToValue = new HashMap<>();
		public LateBoundIdMapper<I, V> put(I id, V value) { idToValue.put(id, value); return this; }
		public V get(I id) { return idToValue.get(id); }
	}
}
