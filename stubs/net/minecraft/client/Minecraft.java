// Stand-in for the game's client: the one instance and the state the mod reads from it.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
  private static final Minecraft instance = new Minecraft();
  public ClientLevel level;
  public LocalPlayer player;
  public Screen screen;
  public IntegratedServer singleplayerServer;

  public static Minecraft getInstance() { return instance; }

  public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
}
