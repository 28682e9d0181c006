// Stand-in for the game's Entity: a position in a client level it can be discarded from.
package net.minecraft.world.entity;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Entity {
  private final ClientLevel level;
  private double x, y, z;
  private boolean noGravity, invulnerable;

  /**
   * This stub drops the type, unlike the game's Entity, which keeps it.
   */
  protected Entity(EntityType type, ClientLevel level) { this.level = level; }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public int getBlockX() { return (int) Math.floor(x); }

  public int getBlockY() { return (int) Math.floor(y); }

  public int getBlockZ() { return (int) Math.floor(z); }

  public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

  public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

  public void discard() { level.entitiesForRendering().remove(this); }
}
