// Stand-in for Minecraft (the host).
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String MAX_HEALTH = "max_health";

    private Attributes() {}
}
