// Stand-in for Minecraft (the host): text colours, kept but not drawn.
package net.minecraft;

public enum ChatFormatting { GRAY, AQUA }
