// Stand-in for Minecraft (the host).
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory { MISC }
