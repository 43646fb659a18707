// Stand-in for Minecraft (the host).
package net.minecraft.world.item;

public enum TooltipFlag { NORMAL }
