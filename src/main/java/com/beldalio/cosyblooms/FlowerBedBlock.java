/*
 * A wooden flower bed: soil that blooms root on, which the watering can wets. A wet bed waters
 * the plants set on it, makes them grow faster, and lets their blooms feed nearby hives.
 */
package com.beldalio.cosyblooms;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Soil for blooms, dry until watered. */
public class FlowerBedBlock extends Block {
    public static final BooleanProperty WET = BooleanProperty.create("wet");

    public FlowerBedBlock(BlockBehaviour.Properties props) {
        super(props);
        registerDefaultState(stateDefinition.any().setValue(WET, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WET);
    }
}
