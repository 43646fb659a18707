// Stand-in for Minecraft (the host): water in the level; level 0 is a source, 1 to 15 flowing.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);

    public LiquidBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LEVEL);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // Every non-zero level gives the same flowing state here; the game keeps the amount and
        // whether the water falls.
        return state.getValue(LEVEL) == 0 ? Fluids.WATER.defaultFluidState() : Fluids.FLOWING_WATER.defaultFluidState();
    }
}
