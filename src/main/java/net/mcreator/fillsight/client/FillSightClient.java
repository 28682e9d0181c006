/*
 * Shows a live preview of a fill region while the chat box holds an absolute fill command. Each
 * client tick reads the chat text through the accessor mixin and parses it with FillParser. When
 * the corners change, it rebuilds client-side block-display entities: lime glass if the volume is
 * within the world's block-modification limit, red glass if it is over. The displays list holds
 * every spawned entity, and each rebuild or exit from the preview discards them first;
 * FillSightState records the corners, active flag and error text.
 */
package net.mcreator.fillsight.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.mcreator.fillsight.mixin.ChatScreenAccessor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "fill_sight", value = Dist.CLIENT)
public class FillSightClient {

  /**
   * Every display spawned by spawnSingle; despawn discards and empties it, and a non-empty list
   * tells the tick handler a preview is already shown.
   */
  private static final List<Display.BlockDisplay> displays = new ArrayList<>();
  /**
   * Limit used when no game-rule value can be read.
   */
  private static final int HARD_LIMIT = 32768;
  /**
   * Volume up to which spawnBox places a display in every block; larger boxes get a wireframe.
   */
  private static final int MAX_FULL_RENDER = 8000;

  /**
   * Reads the limit by reflection. Game rules come from the client level's data, or else from the
   * integrated server. Each of two GameRules class names and three static rule fields is tried as
   * the key for any one-argument getInt; the first Integer returned wins, and every failure falls
   * through to HARD_LIMIT.
   */
  private static int getBlockLimit() {
    Minecraft mc = Minecraft.getInstance();
    try {
      Object gameRules = null;
      if (mc.level != null) {
        try {
          Object levelData = mc.level.getClass().getMethod("getLevelData").invoke(mc.level);
          for (Method m : levelData.getClass().getMethods()) {
            if (m.getName().equals("getGameRules") && m.getParameterCount() == 0) {
              gameRules = m.invoke(levelData);
              break;
            }
          }
        } catch (Exception e) {}
      }
      if (gameRules == null && mc.getSingleplayerServer() != null) {
        gameRules = mc.getSingleplayerServer().getGameRules();
      }
      if (gameRules != null) {
        String[] ruleNames = {"RULE_COMMAND_MODIFICATION_BLOCK_LIMIT", "RULE_MAX_BLOCK_MODIFICATIONS", "MAX_BLOCK_MODIFICATIONS"};
        String[] classNames = {"net.minecraft.world.level.GameRules", "net.minecraft.world.level.gamerules.GameRules"};
        for (String className : classNames) {
          try {
            Class<?> grClass = Class.forName(className);
            for (String ruleName : ruleNames) {
              try {
                Field field = grClass.getField(ruleName);
                Object key = field.get(null);
                for (Method m : gameRules.getClass().getMethods()) {
                  if (m.getName().equals("getInt") && m.getParameterCount() == 1) {
                    try { Object v = m.invoke(gameRules, key); if (v instanceof Integer) return (Integer) v; } catch (Exception e) {}
                  }
                }
              } catch (Exception e) {}
            }
          } catch (Exception e) {}
        }
      }
      return HARD_LIMIT;
    } catch (Exception e) { return HARD_LIMIT; }
  }

  /**
   * Errors from discard are swallowed inside the loop, so one failing entity cannot stop the list
   * from being cleared.
   */
  private static void despawn() {
    for (Display.BlockDisplay d : displays) { try { d.discard(); } catch (Exception e) {} }
    displays.clear();
  }

  /**
   * Adds one glass block display at pos to the client's level and records it in displays; any
   * failure prints a stack trace and leaves the display unrecorded.
   */
  private static void spawnSingle(BlockPos pos, boolean overLimit) {
    Minecraft mc = Minecraft.getInstance();
    if (mc.level == null) return;

    try {
      Display.BlockDisplay display = new Display.BlockDisplay(EntityType.BLOCK_DISPLAY, mc.level);
      display.setPos(pos.getX(), pos.getY(), pos.getZ());

      BlockState state = overLimit ? Blocks.RED_STAINED_GLASS.defaultBlockState() : Blocks.LIME_STAINED_GLASS.defaultBlockState();

      // Sets the shown block via reflection: first by the exact method name, else through the
      // first declared one-argument method whose parameter type's name contains BlockState.
      try {
        Method method = Display.BlockDisplay.class.getDeclaredMethod("setBlockState", BlockState.class);
        method.setAccessible(true);
        method.invoke(display, state);
      } catch (Exception e) {
        for (Method m : Display.BlockDisplay.class.getDeclaredMethods()) {
          if (m.getParameterCount() == 1 && m.getParameterTypes()[0].getSimpleName().contains("BlockState")) {
            m.setAccessible(true);
            m.invoke(display, state);
            break;
          }
        }
      }

      display.setNoGravity(true);
      display.setInvulnerable(true);
      try {
        Method m2 = Display.class.getDeclaredMethod("setBrightnessOverride", int.class);
        m2.setAccessible(true);
        m2.invoke(display, 15728880);
      } catch (Exception e) {}

      mc.level.addEntity(display);
      displays.add(display);
    } catch (Exception e) { e.printStackTrace(); }
  }

  private static void spawnBox(BlockPos p1, BlockPos p2, boolean overLimit, boolean full) {
    despawn();
    int minX = Math.min(p1.getX(), p2.getX());
    int minY = Math.min(p1.getY(), p2.getY());
    int minZ = Math.min(p1.getZ(), p2.getZ());
    int maxX = Math.max(p1.getX(), p2.getX());
    int maxY = Math.max(p1.getY(), p2.getY());
    int maxZ = Math.max(p1.getZ(), p2.getZ());

    // Lengths are inclusive and computed in long, so corners 0 and 9 give 10 and wide spans do not
    // overflow int.
    long lenX = (long) maxX - minX + 1, lenY = (long) maxY - minY + 1, lenZ = (long) maxZ - minZ + 1;
    long vol = lenX * lenY * lenZ;

    // Boxes above MAX_FULL_RENDER fall back to edges only, 4 per step along each axis; the step
    // grows with the edges' length so that about MAX_FULL_RENDER markers are the most spawned.
    if (full && vol <= MAX_FULL_RENDER) {
      // A 20x20x20 box has volume exactly 8000, so it is filled block by block with 8000 displays.
      for (long x = minX; x <= maxX; x++)
        for (long y = minY; y <= maxY; y++)
          for (long z = minZ; z <= maxZ; z++)
            spawnSingle(new BlockPos((int) x, (int) y, (int) z), overLimit);
    } else {
      // Wireframe
      long step = (4 * (lenX + lenY + lenZ) + MAX_FULL_RENDER - 1) / MAX_FULL_RENDER;
      // The step is the ceiling of 4*(lenX+lenY+lenZ)/8000: a 100-cube gives (1200+7999)/8000 = 1,
      // every edge block, and a 10000x1x1 box gives (40008+7999)/8000 = 6.
      for (long x = minX; x <= maxX; x += step) {
        // Corner blocks lie on three edges and can get a display from each loop, so they may be
        // spawned three times.
        spawnSingle(new BlockPos((int) x, minY, minZ), overLimit);
        spawnSingle(new BlockPos((int) x, minY, maxZ), overLimit);
        spawnSingle(new BlockPos((int) x, maxY, minZ), overLimit);
        spawnSingle(new BlockPos((int) x, maxY, maxZ), overLimit);
      }
      for (long y = minY; y <= maxY; y += step) {
        spawnSingle(new BlockPos(minX, (int) y, minZ), overLimit);
        spawnSingle(new BlockPos(minX, (int) y, maxZ), overLimit);
        spawnSingle(new BlockPos(maxX, (int) y, minZ), overLimit);
        spawnSingle(new BlockPos(maxX, (int) y, maxZ), overLimit);
      }
      for (long z = minZ; z <= maxZ; z += step) {
        spawnSingle(new BlockPos(minX, minY, (int) z), overLimit);
        spawnSingle(new BlockPos(minX, maxY, (int) z), overLimit);
        spawnSingle(new BlockPos(maxX, minY, (int) z), overLimit);
        spawnSingle(new BlockPos(maxX, maxY, (int) z), overLimit);
      }
    }
  }

  /**
   * Runs after each client tick. Losing the player or level, having no screen open, or chat text
   * that is not an absolute fill command clears the preview, while any other open screen leaves it
   * as it is.
   */
  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    Minecraft mc = Minecraft.getInstance();
    if (mc.player == null || mc.level == null) { despawn(); FillSightState.active = false; return; }

    if (!(mc.screen instanceof ChatScreen)) {
      if (mc.screen == null) { despawn(); FillSightState.active = false; }
      return;
    }

    String text;
    try {
      ChatScreenAccessor acc = (ChatScreenAccessor) mc.screen;
      text = acc.getInput().getValue();
    } catch (Exception e) { return; }

    if (text == null || !text.trim().toLowerCase().startsWith("/fill ")) {
      despawn(); FillSightState.active = false; return;
    }

    Vec3 origin = new Vec3(mc.player.getBlockX() + 0.5, mc.player.getBlockY(), mc.player.getBlockZ() + 0.5);
    FillParser.Result parsed = FillParser.parse(text, origin);

    if (parsed == null || !parsed.allAbsolute) { despawn(); FillSightState.active = false; return; }

    // Unchanged corners with displays present skip the rebuild, so entities are not respawned
    // every tick; an empty list, as after failed spawns, makes it retry.
    if (FillSightState.pos1 != null && FillSightState.pos1.equals(parsed.p1) &&
        FillSightState.pos2 != null && FillSightState.pos2.equals(parsed.p2) && !displays.isEmpty()) return;

    FillSightState.pos1 = parsed.p1;
    FillSightState.pos2 = parsed.p2;
    FillSightState.active = true;

    int limit = getBlockLimit();
    // Volume in long: corners (0,0,0) and (9,9,9) give 1000; a volume over the limit sets the
    // error and turns the glass red.
    long vol = (Math.abs((long) parsed.p1.getX() - parsed.p2.getX()) + 1) *
        (Math.abs((long) parsed.p1.getY() - parsed.p2.getY()) + 1) *
        (Math.abs((long) parsed.p1.getZ() - parsed.p2.getZ()) + 1);
    FillSightState.error = (vol > limit) ? "Over limit" : null;

    // full is always true here, so the wireframe path runs only for volumes above MAX_FULL_RENDER.
    spawnBox(parsed.p1, parsed.p2, FillSightState.error != null, true);
  }

}
