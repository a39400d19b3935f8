/*
 * Restyles a chat component by reading its plain text as MiniMessage markup and merging the result
 * with the original's per-character styles. parse collects the original's characters with their
 * styles and parses the same string through a MiniMessage limited to a fixed tag set. It bridges
 * the Adventure result to a Minecraft component through Gson JSON, then lets applyDiff decide each
 * character before AnimationUtils rebuilds a component.
 */
package com.elvovan.animatedchat.core;

import com.elvovan.animatedchat.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.minimessage.tag.resolver.TagResolver;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import static net.kyori.adventure.text.minimessage.tag.standard.StandardTags.*;

public class MiniMessageParser {
    /**
     * Only the listed standard tags are resolved, so any other tag in chat text is not turned into
     * styling.
     */
    private static final MiniMessage CHAT_MINI_MESSAGE = MiniMessage.builder().tags(TagResolver.resolver(color(), decorations(),
            hoverEvent(), keybind(), translatable(), insertion(), font(), gradient(), rainbow(), transition(), reset())).build();

    public static Component parse(Component original) {
        List<AnimationUtils.StyledCharacter> originalChars = new ArrayList<>();
        original.m_7532_().m_13731_((idx, style, cp) -> {
            originalChars.add(new AnimationUtils.StyledCharacter(cp, style));
            return true;
        });

        List<AnimationUtils.StyledCharacter> overlay = parseMiniMessage(original.getString());

        List<AnimationUtils.StyledCharacter> result = applyDiff(originalChars, overlay);

        return AnimationUtils.createStyledComponent(result);
    }

    /**
     * Mutates and returns base, comparing by position: a differing character takes the overlay's
     * entry, an equal one keeps base's style. Example: base "<b>hi" against bold overlay "hi"
     * replaces indices 0 and 1, then trims to two characters.
     */
    public static List<AnimationUtils.StyledCharacter> applyDiff(List<AnimationUtils.StyledCharacter> base, List<AnimationUtils.StyledCharacter> overlay) {
        int limit = Math.min(base.size(), overlay.size());
        for (int i = 0; i < limit; i++) {
            AnimationUtils.StyledCharacter baseChar = base.get(i);
            AnimationUtils.StyledCharacter overlayChar = overlay.get(i);
            if (baseChar.character != overlayChar.character) {
                base.set(i, overlayChar);
            }
        }

        // Removing from the end backward keeps the remaining indices valid while base shrinks to
        // the overlay's length.
        for (int i = base.size() - 1; i >= overlay.size(); i--) {
            base.remove(i);
        }

        for (int i = limit; i < overlay.size(); i++) {
            base.add(overlay.get(i));
        }

        return base;
    }

    private static List<AnimationUtils.StyledCharacter> parseMiniMessage(String text) {
        try {
            net.kyori.adventure.text.Component adv = CHAT_MINI_MESSAGE.deserialize(text);
            // Serializing to JSON and reading it back is how the Adventure component becomes a
            // Minecraft MutableComponent.
            MutableComponent mc = Component.Serializer.m_130701_(
                    GsonComponentSerializer.gson().serialize(adv)
            );
            List<AnimationUtils.StyledCharacter> parsed = new ArrayList<>();
            mc.m_7532_().m_13731_((idx, style, cp) -> {
                parsed.add(new AnimationUtils.StyledCharacter(cp, style));
                return true;
            });
            return parsed;
        } catch (Exception e) {
            List<AnimationUtils.StyledCharacter> originalChars = new ArrayList<>();
            Component.m_237113_(text).m_7532_().m_13731_((idx, style, cp) -> {
                originalChars.add(new AnimationUtils.StyledCharacter(cp, style));
                return true;
            });
            return originalChars;
        }
    }
}
