// Stand-in for the game's mutable component: text, style, children.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.util.*;

public class MutableComponent implements Component {
   private final String text;
   private final List<Component> siblings = new ArrayList<>();
   private Style style = Style.f_131099_;

   MutableComponent(String text) { this.text = text; }
   public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
   public MutableComponent m_6270_(Style style) { this.style = style; return this; }
   /**
    * Ignores the sink's false and returns true; the game stops at false.
    */
   public FormattedCharSequence m_7532_() { return sink -> { accept(Style.f_131099_, sink); return true; }; }

   public String getString() { return text + String.join("", siblings.stream().map(Component::getString).toList()); }

   private void accept(Style parent, FormattedCharSink sink) {
      Style own = style.over(parent);
      for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) sink.m_6411_(i, own, text.codePointAt(i));
      siblings.forEach(sibling -> ((MutableComponent) sibling).accept(own, sink));
   }
}
