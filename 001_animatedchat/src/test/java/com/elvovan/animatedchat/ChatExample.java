/*
 * Field initializers run in textual order, so the stub client exists before the mod and the mod
 * before the wrapper chat handed to the Gui. The Gui's ticks field is the clock new lines are
 * stamped with, and main advances that clock itself after each draw.
 */
package com.elvovan.animatedchat;

import com.elvovan.animatedchat.client.ChatComponentWrapper;

import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

// Does the game's part, as GuiMixin would; prints the next four ticks of each line.
public class ChatExample {
   protected final Minecraft mc = new Minecraft();
   { new AnimatedChatMod(); }
   protected final ChatComponentWrapper chat = new ChatComponentWrapper();
   protected final Gui gui = this.mc.f_91065_ = new Gui(this.chat);

   /**
    * A height of 100 puts the newest row at y 51.
    */
   protected String draw(int tick) {
      GuiGraphics guiGraphics = new GuiGraphics(100);
      this.chat.m_280165_(guiGraphics, tick, 0, 0);
      return guiGraphics.drawn.toString();
   }

   public static void main(String[] args) {
      ChatExample example = new ChatExample();

      for(Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
         example.chat.m_93785_(Component.m_237113_(input.nextLine()));

         for(int tick = 0; tick < 4; ++tick, ++example.gui.ticks) {
            System.out.println(example.draw(example.gui.ticks));
         }
      }
   }
}
