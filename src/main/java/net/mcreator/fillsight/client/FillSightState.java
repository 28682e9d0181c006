/*
 * Shared static preview state: last fill corners, active flag and over-limit error text.
 */
package net.mcreator.fillsight.client;

import net.minecraft.core.BlockPos;

public class FillSightState {
  public static BlockPos pos1 = null;
  public static BlockPos pos2 = null;
  public static boolean active = false;
  public static String error = null;
}
