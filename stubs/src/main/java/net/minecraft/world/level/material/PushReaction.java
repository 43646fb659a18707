// Stand-in for Minecraft (the host): pistons are not part of this stand-in.
package net.minecraft.world.level.material;

public enum PushReaction { POPPED }
