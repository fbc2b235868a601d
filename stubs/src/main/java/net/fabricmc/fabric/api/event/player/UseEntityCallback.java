// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public interface UseEntityCallback {
	Event<UseEntityCallback> EVENT = new Event<>(listeners -> (player, level, hand, entity, hit) -> Event.firstResult(listeners, listener -> listener.interact(player, level, hand, entity, hit)));
	InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, EntityHitResult hitResult);
}
