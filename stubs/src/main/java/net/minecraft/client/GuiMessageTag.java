// Stand-in for the game's chat message tag.
package net.minecraft.client;

public record GuiMessageTag(int f_240386_) {}
