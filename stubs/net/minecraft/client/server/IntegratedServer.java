// Stand-in for the game's integrated (single-player) server, holding the world's game rules.
package net.minecraft.client.server;

import net.minecraft.world.level.GameRules;

public class IntegratedServer {
  private final GameRules gameRules = new GameRules();

  public GameRules getGameRules() { return gameRules; }
}
