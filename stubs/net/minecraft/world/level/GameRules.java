// Stand-in for the game's GameRules, holding the block-modification limit with the game's default.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
  /**
   * The game keys rules by GameRules.Key.
   */
  public static final String RULE_COMMAND_MODIFICATION_BLOCK_LIMIT = "commandModificationBlockLimit";
  private final Map<String, Integer> values = new HashMap<>(Map.of(RULE_COMMAND_MODIFICATION_BLOCK_LIMIT, 32768));

  public int getInt(String key) { return values.get(key); }

  public void setInt(String key, int value) { values.put(key, value); }
}
