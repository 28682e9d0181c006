/*
 * Checks that FillParser.parse finds the six numbers after /fill, even behind other text and extra
 * spaces. It floors them to block corners, resolves ~ and ^ against the origin, and gives null
 * when six numbers are missing.
 */
package net.mcreator.fillsight.client;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class FillParserTest {
  private static final Vec3 ORIGIN = new Vec3(10.5, 64, -3.5);

  @Test
  void absoluteCornersFloorAfterExtraSpacesAndLeadingText() {
    FillParser.Result r = FillParser.parse("say  /fill   1 2   -0.5 4 5 6 stone", ORIGIN);
    assertEquals(new BlockPos(1, 2, -1), r.p1);
    assertEquals(new BlockPos(4, 5, 6), r.p2);
    assertTrue(r.allAbsolute);
  }

  @Test
  void relativeAndLocalOffsetsResolveFromTheOrigin() {
    FillParser.Result r = FillParser.parse("/fill 1 ~1 ~-2 ^ ^ ^3", ORIGIN);
    // Traced: ~1 gives 64 + 1 = 65, and ~-2 gives -3.5 - 2 = -5.5, which floors to -6.
    assertEquals(new BlockPos(1, 65, -6), r.p1);
    assertEquals(new BlockPos(10, 64, -1), r.p2);
    assertFalse(r.allAbsolute);
  }

  @Test
  void tooFewCoordinatesOrAWordGiveNull() {
    assertNull(FillParser.parse("/fill 1 2 3 4 5", ORIGIN));
    assertNull(FillParser.parse("/fill 1 2 3 4 five 6", ORIGIN));
  }
}
