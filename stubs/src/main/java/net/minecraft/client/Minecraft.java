// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.chat.ChatListener;

public class Minecraft {
   private static Minecraft instance;
   private final ChatListener chatListener = new ChatListener();
   public final Font f_91062_ = new Font();
   public final Options f_91066_ = new Options();
   public Gui f_91065_;
   public Screen f_91080_;

   /**
    * Takes no config, unlike the game's client constructor.
    */
   public Minecraft() { instance = this; }
   public static Minecraft m_91087_() { return instance; }
   public ChatListener m_240442_() { return chatListener; }
}
