// Stand-in for the game's font: every code point is 6 units wide.
package net.minecraft.client.gui;

public class Font {
   /**
    * Fixed width here; the game's font measures each glyph.
    */
   public int m_92895_(String text) { return text.codePointCount(0, text.length()) * 6; }
}
