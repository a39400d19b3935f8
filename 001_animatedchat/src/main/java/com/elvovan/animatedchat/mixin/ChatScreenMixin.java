/*
 * Sets the chat input box's length limit to AnimatedChatConfig.getMaxLength() each time
 * ChatScreen.init finishes, through m_94199_ on the shadowed EditBox.
 */
package com.elvovan.animatedchat.mixin;

import com.elvovan.animatedchat.client.AnimatedChatConfig;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChatScreen.class)
public abstract class ChatScreenMixin {
   @Shadow
   protected EditBox f_95573_;

   @Inject(
      method = "init",
      at = @At("TAIL")
   )
   private void animatedchat$overrideMaxLength(CallbackInfo ci) {
      // Injected at TAIL, so init must already have assigned the EditBox field.
      this.f_95573_.m_94199_(AnimatedChatConfig.getMaxLength());
   }
}
