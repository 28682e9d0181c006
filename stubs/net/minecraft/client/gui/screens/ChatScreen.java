// Stand-in for the game's ChatScreen as the mixin leaves it: Mixin's runtime, part of the host,
// merges ChatScreenAccessor into the game's class, so here it implements the accessor itself.
package net.minecraft.client.gui.screens;

import net.mcreator.fillsight.mixin.ChatScreenAccessor;
import net.minecraft.client.gui.components.EditBox;

public class ChatScreen extends Screen implements ChatScreenAccessor {
  protected EditBox input = new EditBox();

  public EditBox getInput() { return input; }
}
