/*
 * Models one flowering plant whose block state holds a growth stage, a colour and a watered flag.
 * Each random tick first sets or dries the watered flag from rain. Then, if the spot is bright
 * enough, it either advances a young plant through grow or lets a bloom try cross-breeding,
 * attract a butterfly or feed a nearby hive. grow is shared with bone meal and refuses to open a
 * bud without water. Shears and a bare hand both harvest only full blooms and reset them to the
 * bud stage, and tryCrossBreed feeds a neighbour's colour through BloomColor.mix to plant a hybrid
 * seedling next door.
 */
package com.beldalio.cosyblooms;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.VegetationBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A single flower of a {@link FlowerKind}: grows from seedling to bloom, is watered by rain or wet
 * soil, can be picked by hand, cut with shears, bone-mealed and cross-bred with neighbours.
 */
public class BloomPlantBlock extends VegetationBlock implements BonemealableBlock {
    // 0/1 are "seedling"/"sprout" — still growing; 2 = bud, also where a picked or cut plant
    // rests; 3 = blooming, pick/cut it for the goods.
    public static final int SEEDLING = 0, SPROUT = 1, BUD = 2, BLOOM = 3;
    /**
     * Stage values 0 to 3 index straight into the shapes array, so this range and that array's
     * length must stay equal.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", SEEDLING, BLOOM);
    /**
     * The property accepts every BloomColor, not only the kind's palette, because cross-breeding
     * can plant any colour that mix returns.
     */
    public static final EnumProperty<BloomColor> COLOR = EnumProperty.create("color", BloomColor.class);
    /** True while the bloom is being rained on or was planted on wet soil; acts as watering for growth. */
    public static final BooleanProperty WATERED = BooleanProperty.create("watered");

    private final FlowerKind kind;
    /**
     * Built once per block from the kind's height, with one box per stage.
     */
    private final VoxelShape[] shapes;

    /**
     * The bud box is capped at 16 pixels tall, while the bloom box uses the kind's height as
     * given; a height of 12 gives a 10-high bud and a 12-high bloom.
     */
    public BloomPlantBlock(BlockBehaviour.Properties props, FlowerKind kind) {
        super(props);
        this.kind = kind;
        // The two young stages are squat tufts; the later ones rise to the kind's height.
        this.shapes = new VoxelShape[] {
                Block.box(5, 0, 5, 11, 4, 11),                                       // seedling
                Block.box(4, 0, 4, 12, 7, 12),                                       // sprout
                Block.box(3, 0, 3, 13, Math.min(16, kind.height - 2), 13),            // bud
                Block.box(2, 0, 2, 14, kind.height, 14),                              // bloom
        };
        // The default is a dry seedling in the palette's first colour. Placement replaces the
        // colour and watered flag, while cross-breeding replaces only the colour.
        registerDefaultState(stateDefinition.any()
                .setValue(STAGE, SEEDLING)
                .setValue(COLOR, kind.palette[0])
                .setValue(WATERED, false));
    }

    public FlowerKind kind() {
        return kind;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(STAGE, COLOR, WATERED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // A seedling starts out watered if the soil it is planted on is wet.
        BlockState below = ctx.getLevel().getBlockState(ctx.getClickedPos().below());
        // The stage stays at seedling from the default state; only the colour and watered flag are
        // chosen here.
        return defaultBlockState()
                .setValue(COLOR, kind.randomSeedColor(ctx.getLevel().getRandom()))
                .setValue(WATERED, Watering.soilIsWet(below));
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Support is decided by the PLANTABLE_ON tag, which tryCrossBreed also checks for seedling
        // spots.
        return state.is(CosyBlooms.PLANTABLE_ON);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return shapes[state.getValue(STAGE)];
    }

    // ---------------------------------------------------------------- growth / watering

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Ticking never stops, because blooms still dry out, cross-breed, attract butterflies and
        // feed hives after growth ends.
        return true;
    }

    /** True if the bloom is flagged watered, is rained on, or has wet soil or water nearby. */
    public static boolean isWatered(Level level, BlockPos pos, BlockState state) {
        // The stored flag is checked first, so a flagged plant needs no world lookups. waterNearby
        // is probed around the soil block, not the flower itself.
        if (state.getValue(WATERED)) return true;
        if (level.isRainingAt(pos)) return true;
        BlockState below = level.getBlockState(pos.below());
        return Watering.soilIsWet(below) || Watering.waterNearby(level, pos.below());
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Set the watered flag while it rains; once the rain stops it slowly dries out again.
        boolean raining = level.isRainingAt(pos);
        // The flag is set at once when rain starts but cleared with a one-in-ten chance per tick
        // after it stops, so a plant stays watered for some ticks after rain. The state variable
        // is reassigned so the later isWatered call sees the new flag.
        if (raining && !state.getValue(WATERED)) {
            state = state.setValue(WATERED, true);
            level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        } else if (!raining && state.getValue(WATERED) && random.nextInt(10) == 0) {
            state = state.setValue(WATERED, false);
            level.setBlock(pos, state, Block.UPDATE_CLIENTS);
        }

        // The light check comes after the flag update, so plants in the dark still get wet and dry
        // out but do not grow or breed.
        if (level.getMaxLocalRawBrightness(pos) < 8) return; // flowers need light
        boolean watered = isWatered(level, pos, state);
        int stage = state.getValue(STAGE);

        if (stage < BLOOM) {
            // Young plants grow a stage at a time; watering and a flower bed below both speed
            // growth up.
            boolean bed = level.getBlockState(pos.below()).getBlock() instanceof FlowerBedBlock;
            // For example, a watered seedling on a flower bed advances with 66% odds per tick, and
            // a dry one on plain soil with 16%.
            float chance = watered ? (bed ? 0.66f : 0.5f) : (bed ? 0.22f : 0.16f);
            if (random.nextFloat() < chance) {
                // At the bud stage a dry plant can win the roll, but grow leaves it unchanged.
                grow(level, pos, state, watered);
            }
            // Returning here keeps plants below bloom out of breeding, butterflies and hive
            // boosts.
            return;
        }

        // Blooming flowers occasionally cross-pollinate with a differently-coloured neighbour.
        if (watered && random.nextInt(10) == 0) {
            tryCrossBreed(level, pos, state, random);
        }
        // ...and very occasionally a butterfly wanders by.
        if (random.nextInt(25) == 0) {
            Butterfly.trySpawnNear(level, pos, random);
        }
        // A bloom on a flower bed can add honey to a nearby hive.
        if (random.nextInt(30) == 0 && level.getBlockState(pos.below()).getBlock() instanceof FlowerBedBlock) {
            boostNearbyHive(level, pos, random);
        }
    }

    /** Advance one growth stage (seedling to sprout to bud to bloom). Returns the new state. */
    public BlockState grow(Level level, BlockPos pos, BlockState state, boolean watered) {
        int stage = state.getValue(STAGE);
        // Returning the input state unchanged at bloom or at a dry bud lets callers see that
        // nothing moved.
        if (stage >= BLOOM) return state;
        // A bud needs water to open into a bloom; dry growth stalls at the bud stage.
        if (stage == BUD && !watered) return state;
        BlockState next = state.setValue(STAGE, stage + 1);
        level.setBlock(pos, next, Block.UPDATE_CLIENTS);
        // Particles mark only the bud-to-bloom step and need a ServerLevel to send them.
        if (stage + 1 == BLOOM && level instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX() + 0.5, pos.getY() + 0.7, pos.getZ() + 0.5, 4, 0.25, 0.25, 0.25, 0.0);
        }
        return next;
    }

    /** Cross-breed a blooming flower with a differently-coloured blooming neighbour, planting a hybrid seedling. */
    public BlockPos tryCrossBreed(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        // Returns the planted spot, or null when there is no partner or no free watered spot.
        BloomColor mine = state.getValue(COLOR);
        List<BloomColor> partners = new ArrayList<>();
        // Searches a 5 by 3 by 5 box; the flower's own position is skipped by the colour check.
        // Partners are stored once per flower, so a colour seen on more neighbours is more likely
        // to be chosen.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-2, -1, -2), pos.offset(2, 1, 2))) {
            BlockState s = level.getBlockState(p);
            // s.is(this) means only flowers of this same block instance pair up.
            if (s.is(this) && s.getValue(STAGE) == BLOOM && s.getValue(COLOR) != mine) {
                partners.add(s.getValue(COLOR));
            }
        }
        if (partners.isEmpty()) return null;

        // The seedling needs a free, watered plantable patch right next door.
        List<BlockPos> spots = new ArrayList<>();
        // Candidate spots lie in the 3 by 3 by 3 box around the flower and must be air above
        // PLANTABLE_ON soil that is wet, rained on, or near water.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) {
            if (level.getBlockState(p).isAir()) {
                BlockState soil = level.getBlockState(p.below());
                if (soil.is(CosyBlooms.PLANTABLE_ON)
                        && (Watering.soilIsWet(soil) || level.isRainingAt(p) || Watering.waterNearby(level, p.below()))) {
                    // BlockPos.betweenClosed reuses one mutable position while iterating, so each
                    // stored spot is copied with immutable().
                    spots.add(p.immutable());
                }
            }
        }
        if (spots.isEmpty()) return null;

        BlockPos spot = spots.get(random.nextInt(spots.size()));
        // The partner is picked uniformly from the list, then mix decides the child's colour.
        BloomColor child = BloomColor.mix(mine, partners.get(random.nextInt(partners.size())), random);
        // The child starts as a dry seedling from the default state, with only the colour
        // replaced.
        level.setBlock(spot,
                defaultBlockState().setValue(COLOR, child),
                Block.UPDATE_ALL);
        level.sendParticles(child.isRare() ? ParticleTypes.END_ROD : ParticleTypes.HAPPY_VILLAGER,
                spot.getX() + 0.5, spot.getY() + 0.3, spot.getZ() + 0.5, 8, 0.3, 0.2, 0.3, 0.02);
        level.playSound(null, spot, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 0.8f, 1.4f);
        return spot;
    }

    /**
     * Raise the honey level of one beehive within reach by one. Only a few random positions are
     * probed, not the whole area.
     */
    private static void boostNearbyHive(ServerLevel level, BlockPos pos, RandomSource random) {
        for (int i = 0; i < 6; i++) {
            // Makes six random probes at offsets of -4 to 4 horizontally and -2 to 2 vertically.
            // The same spot may be probed twice, and the loop can end without finding a hive.
            BlockPos p = pos.offset(random.nextInt(9) - 4, random.nextInt(5) - 2, random.nextInt(9) - 4);
            BlockState s = level.getBlockState(p);
            // Only hives below honey level 5 count, so the increment never takes the level above
            // 5.
            if (s.getBlock() instanceof BeehiveBlock && s.getValue(BeehiveBlock.HONEY_LEVEL) < 5) {
                level.setBlock(p, s.setValue(BeehiveBlock.HONEY_LEVEL, s.getValue(BeehiveBlock.HONEY_LEVEL) + 1), Block.UPDATE_ALL);
                level.sendParticles(ParticleTypes.WAX_ON, p.getX() + 0.5, p.getY() + 1, p.getZ() + 0.5, 4, 0.3, 0.1, 0.3, 0.0);
                // Stops after the first hive, so at most one level is added per call.
                return;
            }
        }
    }

    // ---------------------------------------------------------------- bonemeal

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state, BonemealSource source) {
        // Seedlings and sprouts always accept bone meal, a bud only when it is watered and the
        // reader is a full Level, and a bloom never.
        int stage = state.getValue(STAGE);
        // A bud only takes bone meal when it is watered, since it cannot bloom otherwise.
        return stage < BUD
                || (stage == BUD && level instanceof Level l && isWatered(l, pos, state));
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state,
            BonemealSource source) {
        // Bone meal always succeeds.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state,
            BonemealSource source) {
        // Watering is re-evaluated here because grow takes the flag as an argument rather than
        // reading it.
        grow(level, pos, state, isWatered(level, pos, state));
    }

    // ---------------------------------------------------------------- harvest / shears

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (stack.is(Items.SHEARS)) {
            // Shearing takes only the full bloom, yields a cutting, and sets the plant back to
            // the bud stage.
            if (state.getValue(STAGE) != BLOOM) return InteractionResult.PASS;
            // Drops, the state change and durability loss happen only on the server; the client
            // still reports SUCCESS.
            if (level instanceof ServerLevel server) {
                Block.popResource(server, pos, CuttingItem.stack(kind, state.getValue(COLOR)));
                // Resetting to BUD means the plant must be watered again to reopen, as grow
                // requires.
                server.setBlock(pos, state.setValue(STAGE, BUD), Block.UPDATE_ALL);
                server.playSound(null, pos, SoundEvents.SHEEP_SHEAR, SoundSource.PLAYERS, 0.8f, 1.3f);
                // Costs the shears one point of durability.
                stack.hurtAndBreak(1, player, hand);
            }
            return InteractionResult.SUCCESS;
        }
        // An empty hand falls through to useWithoutItem; any other item does nothing here.
        return stack.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND : InteractionResult.PASS;
    }

    /** Right-click with a bare hand to pick the bloom. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Picking requires both a full bloom and an empty main hand.
        if (state.getValue(STAGE) != BLOOM || !player.getMainHandItem().isEmpty()) {
            return InteractionResult.PASS;
        }
        if (level instanceof ServerLevel server) {
            pick(server, pos, state);
        }
        return InteractionResult.SUCCESS;
    }

    /** Harvest a mature bloom: drop one or two blossoms of its colour and set the plant back to a bud. */
    public void pick(ServerLevel level, BlockPos pos, BlockState state) {
        BloomColor colour = state.getValue(COLOR);
        // nextInt(2) returns 0 or 1, so one or two blossoms drop.
        int count = 1 + level.getRandom().nextInt(2);
        Block.popResource(level, pos, new ItemStack(CosyBlooms.BLOSSOMS.get(colour), count));
        // As with shearing, picking resets the plant to BUD, and the bud needs water before it can
        // bloom again.
        level.setBlock(pos, state.setValue(STAGE, BUD), Block.UPDATE_ALL);
        level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS,
                1.0f, 0.9f + level.getRandom().nextFloat() * 0.3f);
    }

    /** The colour stored under the given block state property of an item, or null if there is none. */
    public static BloomColor colourOf(ItemStack stack, String property) {
        // Returns null when the stack has no block-state component, when the property is absent,
        // or when its value names no BloomColor; for example, a property holding "pink" gives
        // PINK.
        BlockItemStateProperties props = stack.get(DataComponents.BLOCK_STATE);
        if (props == null) return null;
        String name = props.properties().get(property);
        return name == null ? null : BloomColor.byName(name);
    }
}
