// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
	Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, level, hand, hit) -> Event.firstResult(listeners, listener -> listener.interact(player, level, hand, hit)));
	InteractionResult interact(Player player, Level level, InteractionHand hand, BlockHitResult hitResult);
}
