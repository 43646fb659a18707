// Stand-in for Minecraft (the host).
package net.minecraft.world.level;

public final class ClipContext {
    private ClipContext() {}

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
