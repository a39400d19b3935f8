/*
 * Each test gets a fresh fixture, draws at chosen ticks and compares the recorded "y text"
 * strings; open() focuses the chat by setting the current screen. Mouse checks follow a draw
 * because render stores the height the hit tests use.
 */
package com.elvovan.animatedchat.mixin;

import static net.minecraft.network.chat.Component.m_237113_;
import static org.junit.Assert.*;

import com.elvovan.animatedchat.*;
import com.elvovan.animatedchat.client.*;
import com.elvovan.animatedchat.core.*;
import com.elvovan.animatedchat.utils.AnimationUtils.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import org.junit.*;

public class ChatTest extends ChatExample {
   void open() { mc.f_91080_ = new ChatScreen(); }

   /**
    * Invokes the mixin class's first declared method reflectively with one null argument.
    */
   static void run(Object mixin) throws Exception {
      var method = mixin.getClass().getSuperclass().getDeclaredMethods()[0];
      method.setAccessible(true);
      method.invoke(mixin, (Object)null);
   }

   @Test public void typesOutThenHides() {
      chat.m_93785_(m_237113_("Hello world"));
      // Age 0 shows 4 letters, age 5 shows the whole line, and age 200 shows nothing while closed.
      String closed = draw(0) + draw(5) + draw(200);
      open();
      assertEquals("[51 Hell][51 Hello world][][51 Hello world]", closed + draw(200));
   }

   @Test public void stylesFromTagsAndServer() {
      open();
      chat.m_93785_(Component.Serializer.m_130701_("{\"text\":\"Hi\",\"color\":\"gold\"}"));
      chat.m_93785_(m_237113_("<red>Hi</red> \uD83D\uDE00 <click:x>"));
      assertEquals("[51 Hi \uD83D\uDE00 <click:x>, 42 Hi]", draw(9));
      // x 5 hits each line's first character; y 55 is row 0 (red) and y 46 is row 1 (gold).
      assertEquals("{\"color\":\"red\"}{\"color\":\"gold\"}", "" + chat.m_93800_(5, 55).json() + chat.m_93800_(5, 46).json());
      assertEquals(2, MiniMessageParser.applyDiff(new ArrayList<>(), Collections.nCopies(2, new StyledCharacter('a', null))).size());
   }

   @Test public void clearsAndDeletesMessages() {
      chat.m_93783_("a");
      chat.m_93783_("a");
      chat.m_93785_(m_237113_("x"));
      chat.m_93795_(false);
      // The repeated a is kept once, and clearing without history leaves it.
      String kept = draw(0) + chat.m_93797_();
      chat.m_93795_(true);
      assertEquals("[][a][]", kept + chat.m_93797_());
      chat.m_240964_(m_237113_("a"), new MessageSignature("1"), null);
      chat.m_240964_(m_237113_("b"), null, null);
      chat.m_240953_(new MessageSignature("1"));
      // Only the line signed 1 is removed.
      assertEquals("[51 b]", draw(0));
   }

   @Test public void answersMouseOnlyWhileOpen() {
      GuiMessageTag tag = new GuiMessageTag(1);
      chat.m_240964_(m_237113_("Hi"), null, tag);
      mc.m_240442_().queue.add(m_237113_("late"));
      // While closed, the queue notice draws at y 60.
      assertEquals("[51 Hi, 60 chat.queue[1]]", draw(0));
      assertFalse(chat.m_93772_(5, 62));
      open();
      // Once open, x 1 is in the tag bar and x 5 is not; only y 62 hits the queue strip, and that
      // click empties the queue.
      assertEquals(Arrays.asList(tag, null, false, true, 0L), Arrays.asList(chat.m_240463_(1, 55), chat.m_240463_(5, 55), chat.m_93772_(5, 55), chat.m_93772_(5, 62), mc.m_240442_().m_242024_()));
   }

   @Test public void scrollsAndFollowsChatOptions() {
      for(int i = 0; i < 12; ++i) chat.m_93785_(m_237113_("" + i));
      chat.m_205360_(5);
      // With 12 lines and 10 rows, scrolling 5 clamps at 2, so 9 is in the bottom row.
      String pages = draw(0);
      chat.m_205360_(-3);
      pages += draw(0);
      chat.m_205360_(1);
      chat.m_93810_();
      pages += draw(0);
      chat.m_205360_(1);
      chat.m_93769_();
      // The later draws all expect 11 at the bottom, so each of the two calls resets the scroll.
      assertTrue((pages + draw(0)).matches("\\[51 9,.*(\\[51 11,.*){3}"));
      mc.f_91066_.chatWidth.value = 0.5;
      mc.f_91066_.chatHeightUnfocused.value = 0.5;
      String closed = "" + chat.m_93813_() + chat.m_93814_() + chat.m_93816_();
      open();
      // Width 0.5 gives 180; height 0.5 gives 100 and 11 rows; the focused height is 180.
      assertEquals("18010011180", closed + chat.m_93814_());
   }

   @Test public void mixinsPutWrapperAndConfiguredLimit() throws Exception {
      GuiMixin gui = new GuiMixin() {};
      run(gui);
      assertTrue(gui.f_92988_ instanceof ChatComponentWrapper);
      ChatScreenMixin screen = new ChatScreenMixin() {};
      screen.f_95573_ = new EditBox();
      run(screen);
      // No file gives 256; the file written under config raises it to 1000.
      assertEquals(256, screen.f_95573_.maxLength);
      Path file = Files.createDirectories(Path.of("config")).resolve("animatedchat.properties");
      Files.writeString(file, "maxLength=1000");
      run(screen);
      Files.delete(file);
      assertEquals(1000, screen.f_95573_.maxLength);
   }
}
