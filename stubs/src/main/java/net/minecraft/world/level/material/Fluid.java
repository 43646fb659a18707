// Stand-in for Minecraft (the host): a fluid, known by its id.
package net.minecraft.world.level.material;

import net.minecraft.resources.Identifier;

public record Fluid(Identifier id, boolean source) {
    public FluidState defaultFluidState() {
        return new FluidState(this);
    }
}
