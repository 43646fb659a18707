// Stand-in for Minecraft (the host): the fluid in one block.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid) {
    public boolean is(TagKey<Fluid> tag) {
        return tag.contains(fluid.id());
    }

    public boolean isSource() {
        return fluid.source();
    }

    public boolean isEmpty() {
        return fluid == Fluids.EMPTY;
    }
}
