/*
 * Reads config/animatedchat.properties, relative to the working directory, afresh on every call;
 * an unreadable file is ignored, but a non-integer value makes parseInt throw.
 */
package com.elvovan.animatedchat.client;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class AnimatedChatConfig {
   public static int getMaxLength() {
      Properties properties = new Properties();

      try (Reader reader = new FileReader("config/animatedchat.properties")) {
         properties.load(reader);
      } catch (IOException e) {
      }

      // Without the file or key, the vanilla limit
      return Integer.parseInt(properties.getProperty("maxLength", "256"));
   }
}
