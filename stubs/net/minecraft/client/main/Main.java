// Stand-in for the game client's main loop: registers FillSightClient on the game's event bus as the
// loader does, types each line of standard input into the open chat (an empty line closes it),
// posts one client tick and prints the markers the level then holds.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.mcreator.fillsight.client.FillSightClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class Main {
  /**
   * The game's Main starts the full client; this one only reads standard input, with the player
   * fixed at 0.5 64 0.5.
   */
  public static void main(String[] args) throws IOException {
    IEventBus bus = BusBuilder.builder().build();
    bus.register(FillSightClient.class);
    Minecraft mc = Minecraft.getInstance();
    mc.level = new ClientLevel();
    mc.player = new LocalPlayer(mc.level);
    mc.player.setPos(0.5, 64, 0.5);
    mc.singleplayerServer = new IntegratedServer();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      typeLine(bus, line);
      System.out.println(describe(mc.level));
    }
  }

  /** Types a line into the chat, opening it if needed (an empty line closes it), then ticks once. */
  public static void typeLine(IEventBus bus, String line) {
    Minecraft mc = Minecraft.getInstance();
    if (line.isEmpty()) {
      mc.screen = null;
    } else {
      if (!(mc.screen instanceof ChatScreen)) mc.screen = new ChatScreen();
      ((ChatScreen) mc.screen).getInput().setValue(line);
    }
    bus.post(new ClientTickEvent.Post());
  }

  /** e.g. "27 markers, lime_stained_glass, 0 64 0 .. 2 66 2", or "0 markers". */
  public static String describe(ClientLevel level) {
    int count = 0;
    String block = "";
    int[] min = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
    int[] max = {Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
    for (Entity entity : level.entitiesForRendering()) {
      if (!(entity instanceof Display.BlockDisplay display)) continue;
      count++;
      block = display.getBlockState().getBlock().name();
      int[] pos = {display.getBlockX(), display.getBlockY(), display.getBlockZ()};
      for (int i = 0; i < 3; i++) {
        min[i] = Math.min(min[i], pos[i]);
        max[i] = Math.max(max[i], pos[i]);
      }
    }
    if (count == 0) return "0 markers";
    return count + " markers, " + block + ", " + min[0] + " " + min[1] + " " + min[2] + " .. " + max[0] + " " + max[1] + " " + max[2];
  }
}
