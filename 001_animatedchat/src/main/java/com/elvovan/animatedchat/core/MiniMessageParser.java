/*
 * Applies MiniMessage tags written in chat text while keeping styles the message already carried.
 * parse breaks the incoming component into one code point and style pair per character. It runs
 * the plain string through a MiniMessage instance that resolves only a fixed set of standard tags,
 * and turns the result into a Minecraft component by way of Gson JSON. It then merges the two
 * lists with applyDiff and rebuilds a component through AnimationUtils. Calls share only the fixed
 * parser configuration.
 */
package com.elvovan.animatedchat.core;

import com.elvovan.animatedchat.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.resolver.TagResolver;
import net.kyori.adventure.text.minimessage.tag.standard.StandardTags;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import net.minecraft.network.chat.Component;

public class MiniMessageParser {
   /**
    * Only these resolvers are registered, so tag names outside this list are not resolved by this
    * instance.
    */
   private static final MiniMessage CHAT_MINI_MESSAGE = MiniMessage.builder()
      .tags(TagResolver.builder()
         .resolvers(
            StandardTags.color(),
            StandardTags.decorations(),
            StandardTags.hoverEvent(),
            StandardTags.keybind(),
            StandardTags.translatable(),
            StandardTags.insertion(),
            StandardTags.font(),
            StandardTags.gradient(),
            StandardTags.rainbow(),
            StandardTags.transition(),
            StandardTags.reset())
         .build())
      .build();

   /**
    * Keeps the incoming styles where MiniMessage parsing produces the same character, and takes
    * the parsed result elsewhere, so server formatting survives on plain text.
    */
   public static Component parse(Component original) {
      List<AnimationUtils.StyledCharacter> originalChars = new ArrayList<>();
      original.m_7532_().m_13731_((index, style, codePoint) -> {
         originalChars.add(new AnimationUtils.StyledCharacter(codePoint, style));
         return true;
      });
      // getString drops all styling, so MiniMessage sees the raw text including any tag markup
      // typed in it.
      List<AnimationUtils.StyledCharacter> overlay = parseMiniMessage(original.getString());
      List<AnimationUtils.StyledCharacter> result = applyDiff(originalChars, overlay);
      return AnimationUtils.createStyledComponent(result);
   }

   /**
    * Overwrites base in place and returns it; callers must pass a list they own. The result always
    * equals overlay in length and characters.
    */
   public static List<AnimationUtils.StyledCharacter> applyDiff(List<AnimationUtils.StyledCharacter> base, List<AnimationUtils.StyledCharacter> overlay) {
      int limit = Math.min(base.size(), overlay.size());

      // Matching is by position only. For "<b>hi" the overlay is "hi": index 0 compares '<' with
      // 'h' and index 1 compares 'b' with 'i', both differ, so both take overlay entries, and the
      // later loop trims the three extra base entries.
      for(int i = 0; i < limit; ++i) {
         AnimationUtils.StyledCharacter baseChar = base.get(i);
         AnimationUtils.StyledCharacter overlayChar = overlay.get(i);
         // Only code points are compared, so where characters match, the base style is kept even
         // if the overlay styled that character differently.
         if (baseChar.character != overlayChar.character) {
            base.set(i, overlayChar);
         }
      }

      // Runs from the end so removals don't shift indices still to be visited; it does nothing
      // unless base is longer than overlay.
      for(int i = base.size() - 1; i >= overlay.size(); --i) {
         base.remove(i);
      }

      // Appends the overlay's tail when overlay is longer; at most one of this loop and the
      // removal loop does any work.
      for(int i = limit; i < overlay.size(); ++i) {
         base.add(overlay.get(i));
      }

      return base;
   }

   private static List<AnimationUtils.StyledCharacter> parseMiniMessage(String text) {
      try {
         net.kyori.adventure.text.Component adventure = CHAT_MINI_MESSAGE.deserialize(text);
         // Adventure components can't be used directly as Minecraft components, so the JSON form
         // is read back through Component.Serializer.
         String json = GsonComponentSerializer.gson().serialize(adventure);
         List<AnimationUtils.StyledCharacter> parsed = new ArrayList<>();
         Component.Serializer.m_130701_(json).m_7532_().m_13731_((index, style, codePoint) -> {
            parsed.add(new AnimationUtils.StyledCharacter(codePoint, style));
            return true;
         });
         return parsed;
      } catch (Exception e) {
         // Fall back to the unstyled text when MiniMessage parsing fails
         List<AnimationUtils.StyledCharacter> originalChars = new ArrayList<>();
         // This list has the same characters as the input string, so when those match the
         // original's characters, applyDiff keeps every original style.
         Component.m_237113_(text).m_7532_().m_13731_((index, style, codePoint) -> {
            originalChars.add(new AnimationUtils.StyledCharacter(codePoint, style));
            return true;
         });
         return originalChars;
      }
   }
}
