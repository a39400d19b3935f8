// Stand-in for the game's options.
package net.minecraft.client;

public class Options {
   /**
    * Fixed values; the game loads options from a file.
    */
   public final OptionInstance<Double> chatScale = new OptionInstance<>(1.0), chatWidth = new OptionInstance<>(1.0),
      chatHeightUnfocused = new OptionInstance<>(0.4375), chatHeightFocused = new OptionInstance<>(1.0);

   public OptionInstance<Double> m_232110_() { return chatScale; }
   public OptionInstance<Double> m_232113_() { return chatWidth; }
   public OptionInstance<Double> m_232116_() { return chatHeightUnfocused; }
   public OptionInstance<Double> m_232117_() { return chatHeightFocused; }
}
