/*
 * The window box: a long, low planter that stands on its own like the big pot.
 */
package com.beldalio.cosyblooms;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** A planter box, a full block long and half a block deep. */
public class WindowBoxBlock extends PlanterBlock {
    public WindowBoxBlock(BlockBehaviour.Properties props) {
        super(props, Block.box(0, 0, 4, 16, 8, 12), false);
    }
}
