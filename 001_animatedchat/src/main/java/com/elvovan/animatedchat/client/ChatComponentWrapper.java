/*
 * Makes the chat component an adapter: it subclasses ChatComponent but keeps no chat state of its
 * own, and every method hands its arguments to the shared AnimatedChatMod object and returns that
 * object's result unchanged. The constructor still builds the parent from Minecraft.m_91087_()
 * before caching AnimatedChatMod.getInstance(). Rendering, adding, clearing and deleting messages,
 * sent history, scrolling, click and tag lookup and size values therefore all come from
 * AnimatedChatMod. GuiMixin puts an instance of this class into the Gui in place of its own chat
 * component.
 */
package com.elvovan.animatedchat.client;

import com.elvovan.animatedchat.AnimatedChatMod;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.GuiMessageTag;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;
import net.minecraft.network.chat.Style;

public class ChatComponentWrapper extends ChatComponent {
   /**
    * Fetched once in the constructor and final, so AnimatedChatMod.getInstance() must already
    * return a usable object when GuiMixin builds the wrapper; otherwise every later call fails.
    */
   private final AnimatedChatMod animatedChat;

   public ChatComponentWrapper() {
      super(Minecraft.m_91087_());
      this.animatedChat = AnimatedChatMod.getInstance();
   }

   public void m_280165_(GuiGraphics guiGraphics, int tickCount, int mouseX, int mouseY) {
      this.animatedChat.render(guiGraphics, tickCount, mouseX, mouseY);
   }

   public void m_93785_(Component message) {
      this.animatedChat.addMessage(message);
   }

   /**
    * Signature and tag may be null and reach AnimatedChatMod exactly as given.
    */
   public void m_240964_(Component message, @Nullable MessageSignature signature, @Nullable GuiMessageTag tag) {
      this.animatedChat.addMessage(message, signature, tag);
   }

   public void m_93795_(boolean clearHistory) {
      this.animatedChat.clearMessages(clearHistory);
   }

   public List<String> m_93797_() {
      return this.animatedChat.getRecentChat();
   }

   public void m_93783_(String message) {
      this.animatedChat.addRecentChat(message);
   }

   public void m_240953_(MessageSignature signature) {
      this.animatedChat.deleteMessage(signature);
   }

   public boolean m_93772_(double mouseX, double mouseY) {
      return this.animatedChat.handleChatQueueClicked(mouseX, mouseY);
   }

   /**
    * A null result from AnimatedChatMod is returned as is.
    */
   @Nullable
   public Style m_93800_(double mouseX, double mouseY) {
      return this.animatedChat.getClickedComponentStyleAt(mouseX, mouseY);
   }

   /**
    * As above, a null tag from AnimatedChatMod passes straight through.
    */
   @Nullable
   public GuiMessageTag m_240463_(double mouseX, double mouseY) {
      return this.animatedChat.getMessageTagAt(mouseX, mouseY);
   }

   public void m_93769_() {
      this.animatedChat.rescaleChat();
   }

   public void m_93810_() {
      this.animatedChat.resetChatScroll();
   }

   public void m_205360_(int lines) {
      this.animatedChat.scrollChat(lines);
   }

   public int m_93813_() {
      return this.animatedChat.getWidth();
   }

   public int m_93814_() {
      return this.animatedChat.getHeight();
   }

   public double m_93815_() {
      return this.animatedChat.getScale();
   }

   public int m_93816_() {
      return this.animatedChat.getLinesPerPage();
   }
}
