// Stand-in for the game's Screen; any screen other than the chat, such as the pause screen.
package net.minecraft.client.gui.screens;

public class Screen {}
