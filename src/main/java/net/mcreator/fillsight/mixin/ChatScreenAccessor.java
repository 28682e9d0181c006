/*
 * Mixin accessor that exposes ChatScreen's input edit box, letting the tick handler read the text
 * typed into chat.
 */
package net.mcreator.fillsight.mixin;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ChatScreen.class)
public interface ChatScreenAccessor {
  @Accessor("input")
  EditBox getInput();
}
