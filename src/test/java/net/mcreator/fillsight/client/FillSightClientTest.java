/*
 * Drives the client mod through one shared event bus: each typed line sets the chat text and posts
 * a tick. Main.describe then sums up the block-display markers left in the level. The world sits
 * in the single Minecraft instance, so each test builds a fresh one and leaveWorld tears it down.
 */
package net.mcreator.fillsight.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives FillSightClient as the game does: registered on the event bus, ticked after chat input. */
class FillSightClientTest {
  private static final IEventBus bus = BusBuilder.builder().build();
  private final Minecraft mc = Minecraft.getInstance();

  static {
    bus.register(FillSightClient.class);
  }

  @BeforeEach
  void enterWorld() {
    mc.level = new ClientLevel();
    mc.player = new LocalPlayer(mc.level);
    mc.singleplayerServer = new IntegratedServer();
  }

  @AfterEach
  void leaveWorld() {
    mc.player = null;
    // A tick with no player clears the markers and FillSightState.active, as the last ending in
    // the clearing test shows, so no test starts with another's markers.
    tick();
    mc.screen = null;
    mc.level = null;
    mc.singleplayerServer = null;
  }

  private void tick() { bus.post(new ClientTickEvent.Post()); }

  private void type(String text) { Main.typeLine(bus, text); }

  private String markers() { return Main.describe(mc.level); }

  @Test
  void previewCoversTheBoxAndSurvivesTypingTheBlock() {
    type("/fill 0 64 0 2 66 2");
    assertEquals("27 markers, lime_stained_glass, 0 64 0 .. 2 66 2", markers());
    List<Entity> shown = List.copyOf(mc.level.entitiesForRendering());
    // 27 distinct block positions, so there is one marker per block of the 3×3×3 box.
    assertEquals(27, shown.stream().map(e -> new BlockPos(e.getBlockX(), e.getBlockY(), e.getBlockZ())).distinct().count());
    type("/fill 0 64 0 2 66 2 minecraft:stone");
    // Adding the block name must leave the marker list as it was.
    assertEquals(shown, mc.level.entitiesForRendering());
  }

  @Test
  void largeBoxesShowEdgesOnlyAndTheGameRuleTurnsThemRed() {
    type("/fill 0 0 0 19 19 19");
    // 20×20×20 = 8000 blocks, each with a marker; one more along x gives 244 markers, not 8400.
    assertEquals("8000 markers, lime_stained_glass, 0 0 0 .. 19 19 19", markers());
    type("/fill 0 0 0 20 19 19");
    assertEquals("244 markers, lime_stained_glass, 0 0 0 .. 20 19 19", markers());
    type("/fill 0 100000 0 0 0 0");
    // 100001 blocks exceed the default limit of 32768, so the markers are red.
    assertEquals("7852 markers, red_stained_glass, 0 0 0 .. 0 100000 0", markers());
    type("/fill -3000000000 0 0 3000000000 0 0");
    // Coordinates beyond the int range come out clamped to Integer.MIN_VALUE and
    // Integer.MAX_VALUE.
    assertEquals("8008 markers, red_stained_glass, -2147483648 0 0 .. 2147483647 0 0", markers());
    type("/fill 99999999999 0 0 99999999999 0 0");
    assertEquals("1 markers, lime_stained_glass, 2147483647 0 0 .. 2147483647 0 0", markers());
    // With the limit at 26, the 27-block box is over it and turns red.
    mc.singleplayerServer.getGameRules().setInt(GameRules.RULE_COMMAND_MODIFICATION_BLOCK_LIMIT, 26);
    type("/fill 0 64 0 2 66 2");
    assertEquals("27 markers, red_stained_glass, 0 64 0 .. 2 66 2", markers());
  }

  @Test
  void markersClearWhenTheFillGoesButNotForAnotherScreen() {
    type("/fill 0 64 0 2 66 2");
    mc.screen = new Screen();
    tick();
    assertEquals(27, mc.level.entitiesForRendering().size());
    LocalPlayer player = mc.player;
    List<Runnable> endings = List.of(
        () -> type("/fill ~ ~ ~ ~2 ~2 ~2"),
        () -> type("/say /fill 0 64 0 2 66 2"),
        () -> type(""),
        () -> mc.player = null);
    for (Runnable ending : endings) {
      // Put back each round because the last ending clears the player.
      mc.player = player;
      type("/fill 0 64 0 2 66 2");
      assertTrue(FillSightState.active);
      ending.run();
      tick();
      assertEquals("0 markers", markers());
      assertFalse(FillSightState.active);
    }
  }
}
