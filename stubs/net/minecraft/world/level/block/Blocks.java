// Stand-in for the game's Blocks: the two blocks the markers are made of.
package net.minecraft.world.level.block;

public class Blocks {
  public static final Block LIME_STAINED_GLASS = new Block("lime_stained_glass");
  public static final Block RED_STAINED_GLASS = new Block("red_stained_glass");
}
