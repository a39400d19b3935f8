// Stand-in for the game's chat.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ChatComponent {
   public ChatComponent(Minecraft minecraft) {}
   /**
    * Empty here; the game's chat adds the message.
    */
   public void m_93785_(Component message) {}
}
