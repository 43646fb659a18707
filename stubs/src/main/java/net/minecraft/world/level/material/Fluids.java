// Stand-in for Minecraft (the host).
package net.minecraft.world.level.material;

import net.minecraft.resources.Identifier;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(Identifier.withDefaultNamespace("empty"), false);
    public static final Fluid WATER = new Fluid(Identifier.withDefaultNamespace("water"), true);
    public static final Fluid FLOWING_WATER = new Fluid(Identifier.withDefaultNamespace("flowing_water"), false);

    private Fluids() {}
}
