// Stand-in for the game's LocalPlayer: the player on this client.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;

public class LocalPlayer extends Entity {
  public LocalPlayer(ClientLevel level) { super(EntityType.PLAYER, level); }
}
