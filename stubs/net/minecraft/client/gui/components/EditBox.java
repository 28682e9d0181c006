// Stand-in for the game's EditBox: the text typed into a field.
package net.minecraft.client.gui.components;

public class EditBox {
  private String value = "";

  public String getValue() { return value; }

  /**
   * Unlike the game's EditBox, no length cap.
   */
  public void setValue(String value) { this.value = value; }
}
