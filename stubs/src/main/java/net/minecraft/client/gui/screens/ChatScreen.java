// Stand-in for the game's chat screen.
package net.minecraft.client.gui.screens;

public class ChatScreen extends Screen {}
