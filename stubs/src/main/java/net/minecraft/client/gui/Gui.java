// Stand-in for the game's HUD.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;

public class Gui {
   protected final ChatComponent f_92988_;
   public int ticks;

   /**
    * The game's Gui creates its own chat.
    */
   public Gui(ChatComponent chat) { this.f_92988_ = chat; }
   public ChatComponent m_93076_() { return f_92988_; }
   public int m_93079_() { return ticks; }
}
