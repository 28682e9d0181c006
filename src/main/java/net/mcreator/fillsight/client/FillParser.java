/*
 * Turns a typed fill command into two block corners. parse skips to the token after "/fill" (or
 * begins at the first token if there is none), reads six coordinates, resolves "~" and "^" forms
 * against the given origin, floors each to a block and flags whether all six were absolute; any
 * malformed number yields null.
 */
package net.mcreator.fillsight.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class FillParser {
  public static class Result {
    public BlockPos p1, p2;
    public boolean allAbsolute;

    public Result(BlockPos p1, BlockPos p2, boolean abs) {
      this.p1 = p1;
      this.p2 = p2;
      this.allAbsolute = abs;
    }
  }

  public static Result parse(String input, Vec3 origin) {
    try {
      String[] args = input.trim().split("\\s+");
      int start = 0;
      for (int i = 0; i < args.length; i++) {
        if (args[i].equalsIgnoreCase("/fill")) { start = i + 1; break; }
      }
      // Tokens after the six coordinates, such as the block name, are ignored; fewer than six
      // tokens after the command gives null.
      if (args.length - start < 6) return null;

      String sx1 = args[start], sy1 = args[start + 1], sz1 = args[start + 2];
      String sx2 = args[start + 3], sy2 = args[start + 4], sz2 = args[start + 5];

      boolean allAbs = isAbsolute(sx1) && isAbsolute(sy1) && isAbsolute(sz1) &&
          isAbsolute(sx2) && isAbsolute(sy2) && isAbsolute(sz2);

      double x1 = parseCoord(sx1, origin.x), y1 = parseCoord(sy1, origin.y), z1 = parseCoord(sz1, origin.z);
      double x2 = parseCoord(sx2, origin.x), y2 = parseCoord(sy2, origin.y), z2 = parseCoord(sz2, origin.z);

      // Flooring sends 3.7 to 3 and -0.5 to -1, so each value lands in the block cell that
      // contains it.
      BlockPos p1 = new BlockPos((int) Math.floor(x1), (int) Math.floor(y1), (int) Math.floor(z1));
      BlockPos p2 = new BlockPos((int) Math.floor(x2), (int) Math.floor(y2), (int) Math.floor(z2));
      return new Result(p1, p2, allAbs);
    } catch (Exception e) { return null; }
  }

  public static boolean isAbsolute(String s) {
    return !s.startsWith("~") && !s.startsWith("^");
  }

  private static double parseCoord(String s, double origin) {
    s = s.trim();
    if (s.startsWith("~")) {
      if (s.equals("~")) return origin;
      // With origin 10.5, "~-2.5" resolves to 8.0.
      return origin + Double.parseDouble(s.substring(1));
    } else if (s.startsWith("^")) {
      if (s.equals("^")) return origin;
      return origin + Double.parseDouble(s.substring(1)); // Local coordinates are treated like relative ones
    }
    return Double.parseDouble(s);
  }
}
