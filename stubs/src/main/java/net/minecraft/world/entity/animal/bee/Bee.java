// Stand-in for Minecraft (the host): the bee, down to the check the mod's mixin changes.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Bee {
    static boolean attractsBees(BlockState state) {
        return state.is(BlockTags.SMALL_FLOWERS);
    }
}
