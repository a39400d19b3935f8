/*
 * Rebuilds a component from per-code-point styled characters: an empty root gets one literal child
 * per character, carrying that character's own style, so any prefix of a line's character list can
 * be drawn with its colours kept.
 */
package com.elvovan.animatedchat.utils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public class AnimationUtils {
   public static Component createStyledComponent(List<StyledCharacter> characters) {
      MutableComponent result = Component.m_237113_("");

      for(StyledCharacter character : characters) {
         result.m_7220_(Component.m_237113_(Character.toString(character.character)).m_6270_(character.style));
      }

      return result;
   }

   public static class StyledCharacter {
      public final int character;
      public final Style style;

      public StyledCharacter(int character, Style style) {
         this.character = character;
         this.style = style;
      }
   }
}
