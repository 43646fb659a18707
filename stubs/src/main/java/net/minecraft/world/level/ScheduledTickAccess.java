// Stand-in for Minecraft (the host): scheduled ticks are not part of this stand-in.
package net.minecraft.world.level;

public interface ScheduledTickAccess {}
