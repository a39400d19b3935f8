// Stand-in for the game's text style: its JSON keys.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

public record Style(JsonObject json) {
   public static final Style f_131099_ = new Style(new JsonObject());

   Style over(Style parent) {
      JsonObject merged = parent.json.deepCopy();
      json.entrySet().forEach(entry -> merged.add(entry.getKey(), entry.getValue()));
      return new Style(merged);
   }
}
