// Stand-in for Minecraft (the host): what applied the bone meal.
package net.minecraft.world.level.block;

public enum BonemealSource { BONE_MEAL }
