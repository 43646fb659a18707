// Stand-in for Minecraft (the host): handed to loot table listeners; nothing in the mod reads it.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
