// Stand-in for the game's chat listener: delayed messages.
package net.minecraft.client.multiplayer.chat;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ChatListener {
   public final Deque<Component> queue = new ArrayDeque<>();

   public long m_242024_() { return queue.size(); }
   public void m_241954_() { queue.clear(); }
   public void m_240711_() { if (!queue.isEmpty()) Minecraft.m_91087_().f_91065_.m_93076_().m_93785_(queue.poll()); }
}
