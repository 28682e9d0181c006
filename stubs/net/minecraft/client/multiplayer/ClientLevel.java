// Stand-in for the game's ClientLevel: the entities of the player's local world.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class ClientLevel {
  private final List<Entity> entities = new ArrayList<>();

  public void addEntity(Entity entity) { entities.add(entity); }

  public List<Entity> entitiesForRendering() { return entities; }
}
