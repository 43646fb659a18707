// Stand-in for Minecraft (the host).
package net.minecraft.world.item.component;

public enum TooltipDisplay { DEFAULT }
