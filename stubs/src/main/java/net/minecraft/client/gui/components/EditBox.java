// Stand-in for the game's text box.
package net.minecraft.client.gui.components;

public class EditBox {
   public int maxLength;

   public void m_94199_(int maxLength) { this.maxLength = maxLength; }
}
