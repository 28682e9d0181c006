// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

public class EntityType {
  public static final EntityType BLOCK_DISPLAY = new EntityType();
  public static final EntityType PLAYER = new EntityType();
}
