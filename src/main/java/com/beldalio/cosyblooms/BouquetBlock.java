/*
 * Defines a decorative bouquet block whose state stores three flower colours in slots c1 to c3. It
 * has a fixed outline and a light helper that reports 7 when any slot holds GLOW.
 */
package com.beldalio.cosyblooms;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A bouquet block holding three flower colours. */
public class BouquetBlock extends Block {
    public static final EnumProperty<BloomColor> C1 = EnumProperty.create("c1", BloomColor.class);
    public static final EnumProperty<BloomColor> C2 = EnumProperty.create("c2", BloomColor.class);
    public static final EnumProperty<BloomColor> C3 = EnumProperty.create("c3", BloomColor.class);
    /**
     * Lists the three slot properties in order so code can loop over them, as light does.
     */
    public static final EnumProperty<BloomColor>[] SLOTS = new EnumProperty[] {C1, C2, C3};

    /**
     * A 6 by 8 by 6 stem with a 10 by 7 by 10 head on top, the same for every state.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(5, 0, 5, 11, 8, 11),
            Block.box(3, 8, 3, 13, 15, 13));

    public BouquetBlock(BlockBehaviour.Properties props) {
        super(props);
        // Pink, yellow and light blue fill the slots until a state sets other values.
        registerDefaultState(stateDefinition.any()
                .setValue(C1, BloomColor.PINK).setValue(C2, BloomColor.YELLOW).setValue(C3, BloomColor.LIGHT_BLUE));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(C1, C2, C3);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    /** Light level emitted: 7 if any flower in the bouquet is a glow flower, otherwise 0. */
    public static int light(BlockState state) {
        for (EnumProperty<BloomColor> slot : SLOTS) {
            if (state.getValue(slot) == BloomColor.GLOW) return 7;
        }
        return 0;
    }
}
