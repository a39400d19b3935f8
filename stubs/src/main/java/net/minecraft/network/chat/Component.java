// Stand-in for the game's text component.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.util.Arrays;
import net.minecraft.util.FormattedCharSequence;

public interface Component {
   String getString();
   FormattedCharSequence m_7532_();
   static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
   /**
    * Literal key plus arguments, e.g. chat.queue[1]; the game translates the key.
    */
   static MutableComponent m_237110_(String key, Object... args) { return m_237113_(key + Arrays.toString(args)); }

   // Reads the JSON objects that Adventure writes.
   class Serializer {
      public static MutableComponent m_130701_(String json) {
         JsonObject style = JsonParser.parseString(json).getAsJsonObject();
         JsonElement text = style.remove("text"), extra = style.remove("extra");
         MutableComponent result = m_237113_(text == null ? "" : text.getAsString()).m_6270_(new Style(style));
         if (extra != null) for (JsonElement part : extra.getAsJsonArray()) result.m_7220_(m_130701_(part.toString()));
         return result;
      }
   }
}
