// Stand-in for the game's styled character sequence.
package net.minecraft.util;

public interface FormattedCharSequence {
   boolean m_13731_(FormattedCharSink sink);
}
