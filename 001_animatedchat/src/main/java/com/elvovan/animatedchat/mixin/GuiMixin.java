/*
 * Swaps the Gui's chat component for a ChatComponentWrapper at the end of every Gui constructor,
 * so code using that field reaches AnimatedChatMod through the wrapper.
 */
package com.elvovan.animatedchat.mixin;

import com.elvovan.animatedchat.client.ChatComponentWrapper;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.ChatComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {
   @Shadow
   @Mutable
   protected ChatComponent f_92988_;

   @Inject(
      method = "<init>",
      at = @At("TAIL")
   )
   private void onInit(CallbackInfo ci) {
      // Replaces whatever component the constructor assigned earlier.
      this.f_92988_ = new ChatComponentWrapper();
   }
}
