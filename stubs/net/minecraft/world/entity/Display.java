// Stand-in for the game's Display entities; the mod sets their block and brightness by reflection.
package net.minecraft.world.entity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Display extends Entity {
  private int brightnessOverride = -1;

  protected Display(EntityType type, ClientLevel level) { super(type, level); }

  private void setBrightnessOverride(int packedLight) { brightnessOverride = packedLight; }

  public static class BlockDisplay extends Display {
    /**
     * Null until set in this stub; the game's block display starts as air.
     */
    private BlockState blockState;

    public BlockDisplay(EntityType type, ClientLevel level) { super(type, level); }

    private void setBlockState(BlockState blockState) { this.blockState = blockState; }

    public BlockState getBlockState() { return blockState; }
  }
}
