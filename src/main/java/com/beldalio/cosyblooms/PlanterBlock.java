/*
 * Implements a pot or hanging basket whose whole contents live in two block-state properties: a
 * plant number, decoded through PotPlants, and a bloom colour. Right-clicking an empty planter
 * with a plantable item goes through useItemOn, which stores the plant number and a colour.
 * Right-clicking a full planter with an empty hand is passed on to useWithoutItem, which returns
 * the plant through takeOut and resets the number to 0. Placement rules come from canSurvive,
 * which updateShape checks each time a neighbour changes, and light reports a light level from the
 * same two properties.
 */
package com.beldalio.cosyblooms;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A pot or hanging basket that remembers which plant it holds (the
 * {@code PLANT} property — see {@link PotPlants}) and that plant's bloom
 * colour. Right-click an empty one with a cutting, bloom or supported flower
 * to plant it; right-click a full one with an empty hand to take it out.
 */
public class PlanterBlock extends Block {
    /**
     * The range 0 to PotPlants.COUNT - 1 covers empty, every species and every wild flower. With
     * 15 species and 12 wild flowers, that is 0 to 27.
     */
    public static final IntegerProperty PLANT = IntegerProperty.create("plant", 0, PotPlants.COUNT - 1);
    /** Shared with {@link BloomPlantBlock}: the colour of the planted bloom. */
    public static final EnumProperty<BloomColor> COLOR = BloomPlantBlock.COLOR;

    private final VoxelShape shape;
    /**
     * When true, the block needs a supporting block above it.
     */
    private final boolean hanging;

    public PlanterBlock(BlockBehaviour.Properties props, VoxelShape shape, boolean hanging) {
        super(props);
        this.shape = shape;
        this.hanging = hanging;
        // A new planter is empty. Its PINK colour has no effect until something is planted.
        registerDefaultState(stateDefinition.any().setValue(PLANT, 0).setValue(COLOR, BloomColor.PINK));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(PLANT, COLOR);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shape;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // A basket hangs from the block above; a pot only needs the floor.
        return !hanging || canSupportCenter(level, pos.above(), Direction.DOWN);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks,
                                     BlockPos pos, Direction dir, BlockPos neighbourPos,
                                     BlockState neighbour, RandomSource random) {
        // When a neighbour change leaves the planter unsupported, it turns into air.
        if (!state.canSurvive(level, pos)) return Blocks.AIR.defaultBlockState();
        return super.updateShape(state, level, ticks, pos, dir, neighbourPos, neighbour, random);
    }

    public static int light(BlockState state) {
        // Gives light level 7 only when a custom species is planted and its colour is GLOW. An
        // empty planter or a wild flower gives 0, whatever colour is stored.
        return PotPlants.kind(state.getValue(PLANT)) != null && state.getValue(COLOR) == BloomColor.GLOW ? 7 : 0;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                          Player player, InteractionHand hand, BlockHitResult hit) {
        // Any nonzero plant value means the planter is occupied.
        if (state.getValue(PLANT) != 0) {
            // Full already: empty hands fall through to the empty-hand
            // interaction (take the plant out); anything else passes through.
            return stack.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND : InteractionResult.PASS;
        }
        int plant = PotPlants.forItem(stack);
        // An unplantable item also falls through to useWithoutItem. That method then passes,
        // because the planter is empty.
        if (plant == 0) return InteractionResult.TRY_WITH_EMPTY_HAND;
        // Only the server changes the block and takes the item. The client still returns SUCCESS
        // so the hand swings.
        if (level instanceof ServerLevel server) {
            FlowerKind kind = PotPlants.kind(plant);
            // A cutting brings its own bloom colour; anything else rolls a
            // random colour from the species' palette.
            BloomColor colour = BloomColor.PINK;
            if (kind != null) {
                BloomColor fromCutting = stack.getItem() instanceof CuttingItem
                        ? CuttingItem.colour(stack) : null;
                colour = fromCutting != null ? fromCutting : kind.randomSeedColor(server.getRandom());
            }
            server.setBlock(pos, state.setValue(PLANT, plant).setValue(COLOR, colour), Block.UPDATE_ALL);
            server.playSound(null, pos, SoundEvents.CROP_PLANTED.value(), SoundSource.BLOCKS, 1f, 1f);
            server.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX() + 0.5, pos.getY() + 0.8, pos.getZ() + 0.5, 6, 0.3, 0.2, 0.3, 0.0);
            // Takes one item from the stack, after the new state has been written.
            stack.consume(1, player);
        }
        // Returned on both sides once a plantable item is used on an empty planter.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        // Taking a plant out needs a plant and an empty main hand.
        if (state.getValue(PLANT) == 0 || !player.getMainHandItem().isEmpty()) {
            return InteractionResult.PASS;
        }
        if (level instanceof ServerLevel server) {
            ItemStack out = takeOut(state);
            // If the player's inventory has no room, the item drops at the planter instead.
            if (!player.addItem(out)) Block.popResource(server, pos, out);
            // Back to empty; the colour property is inert until the next plant.
            server.setBlock(pos, state.setValue(PLANT, 0), Block.UPDATE_ALL);
            server.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1f, 1f);
        }
        return InteractionResult.SUCCESS;
    }

    /** The cutting (or wild flower) a state's plant is worth. */
    public static ItemStack takeOut(BlockState state) {
        int plant = state.getValue(PLANT);
        FlowerKind kind = PotPlants.kind(plant);
        if (kind != null) return CuttingItem.stack(kind, state.getValue(COLOR));
        Item flower = PotPlants.vanillaItem(plant);
        return flower == null ? ItemStack.EMPTY : new ItemStack(flower);
    }
}
