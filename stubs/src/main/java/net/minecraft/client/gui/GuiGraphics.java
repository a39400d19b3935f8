// Stand-in for the game's drawing context: records drawn strings.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
   public final List<String> drawn = new ArrayList<>();
   private final int height;

   public GuiGraphics(int height) { this.height = height; }
   /**
    * New each call, unlike the game's shared stack; pushes are lost.
    */
   public PoseStack m_280168_() { return new PoseStack(); }
   public int m_280206_() { return height; }
   public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
   public int m_280430_(Font font, Component text, int x, int y, int color) { drawn.add(y + " " + text.getString()); return x; }
}
