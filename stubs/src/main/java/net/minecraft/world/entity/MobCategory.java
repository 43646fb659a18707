// Stand-in for Minecraft (the host).
package net.minecraft.world.entity;

public enum MobCategory { AMBIENT, MISC }
