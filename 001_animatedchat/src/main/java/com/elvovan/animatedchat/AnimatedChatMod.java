/*
 * Keeps chat lines newest first, capped at 100, each as code points with fully resolved styles,
 * and draws the visible page bottom-up, revealing four characters per tick of age. Lines hide 200
 * ticks after arrival unless the chat screen is open. render stores the screen height that
 * getChatBottom uses. The mouse queries map scaled coordinates back to a row and then to a
 * character or the tag bar, so they need a render to have run first.
 */
package com.elvovan.animatedchat;

import com.elvovan.animatedchat.core.MiniMessageParser;
import com.elvovan.animatedchat.utils.AnimationUtils;
import com.elvovan.animatedchat.utils.AnimationUtils.StyledCharacter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.GuiMessageTag;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MessageSignature;
import net.minecraft.network.chat.Style;
import net.minecraftforge.fml.common.Mod;

// Holds all chat state for ChatComponentWrapper and draws each line typing itself out.
@Mod("animatedchat")
public class AnimatedChatMod {
   /**
    * Row pitch in scaled units; it also divides the chat height into rows per page.
    */
   private static final int LINE_HEIGHT = 9;
   private static final int TEXT_X = 4;
   /**
    * Set by each construction; null before the first.
    */
   private static AnimatedChatMod instance;
   private final List<ChatLine> messages = new ArrayList<>();
   private final List<String> recentChat = new ArrayList<>();
   private int chatScrollbarPos;
   private int guiHeight;

   public AnimatedChatMod() {
      instance = this;
   }

   public static AnimatedChatMod getInstance() {
      return instance;
   }

   public void render(GuiGraphics guiGraphics, int tickCount, int mouseX, int mouseY) {
      Minecraft minecraft = Minecraft.m_91087_();
      float scale = (float)this.getScale();
      this.guiHeight = guiGraphics.m_280206_();
      int bottom = this.getChatBottom();
      guiGraphics.m_280168_().m_85836_();
      guiGraphics.m_280168_().m_85841_(scale, scale, 1.0F);

      for(int row = 0; row < this.getLinesPerPage() && row + this.chatScrollbarPos < this.messages.size(); ++row) {
         ChatLine line = this.messages.get(row + this.chatScrollbarPos);
         int age = tickCount - line.addedTime;
         if (age < 200 || this.isChatFocused()) {
            // With bottom 60, row 0 is drawn at y 51 and row 1 at 42.
            int top = bottom - (row + 1) * LINE_HEIGHT;
            if (line.tag != null) {
               // The tag bar is 2 units wide and forced opaque.
               guiGraphics.m_280509_(0, top, 2, top + LINE_HEIGHT, 0xFF000000 | line.tag.f_240386_());
            }

            // Age 0 shows 4 characters and age 2 shows 12, so an 11-character line is complete by
            // age 2.
            int shown = Math.min(line.characters.size(), (age + 1) * 4);
            guiGraphics.m_280430_(minecraft.f_91062_, AnimationUtils.createStyledComponent(line.characters.subList(0, shown)), TEXT_X, top, 0xFFFFFF);
         }
      }

      // Drawn in the strip below row 0, the same strip handleChatQueueClicked tests.
      long queueSize = minecraft.m_240442_().m_242024_();
      if (queueSize > 0L) {
         guiGraphics.m_280430_(minecraft.f_91062_, Component.m_237110_("chat.queue", queueSize), TEXT_X, bottom, 0xFFFFFF);
      }

      guiGraphics.m_280168_().m_85849_();
   }

   public void addMessage(Component message) {
      this.addMessage(message, null, null);
   }

   public void addMessage(Component message, @Nullable MessageSignature signature, @Nullable GuiMessageTag tag) {
      List<StyledCharacter> characters = new ArrayList<>();
      // Styles arrive already merged with their parents'; returning true continues the walk.
      MiniMessageParser.parse(message).m_7532_().m_13731_((index, style, codePoint) -> {
         characters.add(new StyledCharacter(codePoint, style));
         return true;
      });
      // Stamped in Gui ticks, the clock that render's tickCount is compared with.
      this.messages.add(0, new ChatLine(characters, signature, tag, Minecraft.m_91087_().f_91065_.m_93079_()));
      if (this.messages.size() > 100) {
         this.messages.remove(100);
      }
   }

   public void clearMessages(boolean clearHistory) {
      Minecraft.m_91087_().m_240442_().m_241954_();
      this.messages.clear();
      if (clearHistory) {
         this.recentChat.clear();
      }
   }

   public List<String> getRecentChat() {
      return this.recentChat;
   }

   public void addRecentChat(String message) {
      // Only the last entry is compared: a, a gives [a], but a, b, a keeps three.
      if (this.recentChat.isEmpty() || !this.recentChat.get(this.recentChat.size() - 1).equals(message)) {
         this.recentChat.add(message);
      }
   }

   public void deleteMessage(MessageSignature signature) {
      // Unsigned lines never match; the argument must be non-null.
      this.messages.removeIf(line -> signature.equals(line.signature));
   }

   public boolean handleChatQueueClicked(double mouseX, double mouseY) {
      // At scale 1 and bottom 60, mouse y 62 gives 2, inside the queue strip.
      double y = mouseY / this.getScale() - this.getChatBottom();
      if (this.isChatFocused() && Minecraft.m_91087_().m_240442_().m_242024_() > 0L && y >= 0.0 && y < LINE_HEIGHT) {
         Minecraft.m_91087_().m_240442_().m_240711_();
         return true;
      }

      return false;
   }

   @Nullable
   public Style getClickedComponentStyleAt(double mouseX, double mouseY) {
      ChatLine line = this.getLineAt(mouseY);
      double x = mouseX / this.getScale() - TEXT_X;
      if (line != null && x >= 0.0) {
         for(StyledCharacter character : line.characters) {
            // Subtracts drawn widths until x goes negative; with 6-unit glyphs, x 5 leaves 1 after
            // the margin and stops on the first character.
            x -= Minecraft.m_91087_().f_91062_.m_92895_(Character.toString(character.character));
            if (x < 0.0) {
               return character.style;
            }
         }
      }

      return null;
   }

   @Nullable
   public GuiMessageTag getMessageTagAt(double mouseX, double mouseY) {
      ChatLine line = this.getLineAt(mouseY);
      double x = mouseX / this.getScale();
      // Only the 2-unit tag bar counts.
      return line != null && x >= 0.0 && x < 2.0 ? line.tag : null;
   }

   public void rescaleChat() {
      this.resetChatScroll();
   }

   public void resetChatScroll() {
      this.chatScrollbarPos = 0;
   }

   public void scrollChat(int lines) {
      // The 0 bound wins over the upper one, so less than a page stays at 0; 12 lines and a 10-row
      // page cap it at 2.
      this.chatScrollbarPos = Math.max(0, Math.min(this.chatScrollbarPos + lines, this.messages.size() - this.getLinesPerPage()));
   }

   public int getWidth() {
      return (int)(Minecraft.m_91087_().f_91066_.m_232113_().m_231551_() * 280.0 + 40.0);
   }

   public int getHeight() {
      Options options = Minecraft.m_91087_().f_91066_;
      // A height option of 0.5 gives 100, hence 11 rows.
      return (int)((this.isChatFocused() ? options.m_232117_() : options.m_232116_()).m_231551_() * 160.0 + 20.0);
   }

   public double getScale() {
      return Minecraft.m_91087_().f_91066_.m_232110_().m_231551_();
   }

   public int getLinesPerPage() {
      return this.getHeight() / LINE_HEIGHT;
   }

   private boolean isChatFocused() {
      return Minecraft.m_91087_().f_91080_ instanceof ChatScreen;
   }

   private int getChatBottom() {
      // This is 40 units above the screen bottom, in scaled units; a 100-high screen at scale 1
      // gives 60.
      return (int)Math.floor((this.guiHeight - 40) / this.getScale());
   }

   @Nullable
   private ChatLine getLineAt(double mouseY) {
      // Floor turns points below the bottom into a negative row, which is rejected; y 55 is row 0
      // and y 46 is row 1.
      int row = (int)Math.floor((this.getChatBottom() - mouseY / this.getScale()) / LINE_HEIGHT);
      int index = row + this.chatScrollbarPos;
      return this.isChatFocused() && row >= 0 && row < this.getLinesPerPage() && index < this.messages.size() ? this.messages.get(index) : null;
   }

   private record ChatLine(List<StyledCharacter> characters, MessageSignature signature, GuiMessageTag tag, int addedTime) {}
}
