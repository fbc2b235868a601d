// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event;

import net.minecraft.world.InteractionResult;

import java.util.*;
import java.util.function.Function;

public class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;
	/**
	 * Invoker built once over the live list; Fabric's comes from EventFactory.
	 */
	public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }
	public void register(T listener) { listeners.add(listener); }
	public T invoker() { return invoker; }
	public static <T> InteractionResult firstResult(List<T> listeners, Function<T, InteractionResult> call) {
		return listeners.stream().map(call).filter(result -> result != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS);
	}
}
