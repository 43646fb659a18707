// Stand-in for Minecraft (the host): a shape made of boxes within one block.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public record VoxelShape(List<AABB> boxes) {
    public VoxelShape(AABB box) {
        this(List.of(box));
    }
}
