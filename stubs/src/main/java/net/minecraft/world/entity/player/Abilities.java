// Stand-in for Minecraft (the host).
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode: building costs nothing. */
    public boolean instabuild;
}
