/*
 * Provides shared water helpers: a check for water near soil, a check whether soil is wet, and
 * routines that wet blocks. waterBlock changes one dry bloom, flower bed or farmland block into
 * its wet state. waterArea applies waterBlock to a 3x3x3 cube and sends splash particles on the
 * server, and the watering can calls it for each pour.
 */
package com.beldalio.cosyblooms;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Helpers for finding nearby water and for wetting plants and soil.
 */
public final class Watering {
    /** Horizontal reach of the search for nearby water. */
    private static final int WATER_REACH = 4;

    private Watering() {}

    /** Whether any water lies within reach of {@code soil}, at its level or one above. */
    public static boolean waterNearby(LevelReader level, BlockPos soil) {
        // Checks a 9 x 2 x 9 box: 4 blocks each way horizontally, at the soil's own height and one
        // block above. It returns at the first water fluid found, including flowing water.
        for (BlockPos p : BlockPos.betweenClosed(
                soil.offset(-WATER_REACH, 0, -WATER_REACH),
                soil.offset(WATER_REACH, 1, WATER_REACH))) {
            if (level.getFluidState(p).is(FluidTags.WATER)) return true;
        }
        return false;
    }

    /** Whether a flower bed or farmland is wet; any other block counts as dry. */
    public static boolean soilIsWet(BlockState soil) {
        if (soil.getBlock() instanceof FlowerBedBlock) return soil.getValue(FlowerBedBlock.WET);
        // Farmland counts as wet at any moisture above 0.
        if (soil.getBlock() instanceof FarmlandBlock) return soil.getValue(FarmlandBlock.MOISTURE) > 0;
        return false;
    }

    /**
     * Wets a dry bloom, flower bed or farmland block at {@code p}.
     *
     * @return whether anything was watered
     */
    public static boolean waterBlock(Level level, BlockPos p) {
        BlockState s = level.getBlockState(p);
        // Blocks that are already wet are left alone, so each block counts toward the total at
        // most once per call.
        if (s.getBlock() instanceof BloomPlantBlock
                && !s.getValue(BloomPlantBlock.WATERED)) {
            // UPDATE_ALL updates neighbours and sends the change to clients.
            level.setBlock(p, s.setValue(BloomPlantBlock.WATERED, true), Block.UPDATE_ALL);
            return true;
        }
        if (s.getBlock() instanceof FlowerBedBlock && !s.getValue(FlowerBedBlock.WET)) {
            level.setBlock(p, s.setValue(FlowerBedBlock.WET, true), Block.UPDATE_ALL);
            return true;
        }
        if (s.getBlock() instanceof FarmlandBlock && s.getValue(FarmlandBlock.MOISTURE) < 7) {
            // Sets moisture to 7. UPDATE_CLIENTS only sends the change to clients and does not
            // update neighbours.
            level.setBlock(p, s.setValue(FarmlandBlock.MOISTURE, 7), Block.UPDATE_CLIENTS);
            return true;
        }
        return false;
    }

    /**
     * Waters every block in the 3x3x3 cube around {@code centre} and shows
     * the splash.
     *
     * @return how many blocks were watered
     */
    public static int waterArea(Level level, BlockPos centre) {
        int watered = 0;
        // Checks 27 positions in total, including the centre block itself.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = -1; dy <= 1; dy++) {
                    if (waterBlock(level, centre.offset(dx, dy, dz))) watered++;
                }
            }
        }
        // Blocks are wetted on any side, but particles are only sent from a server level.
        if (level instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.SPLASH, centre.getX() + 0.5, centre.getY() + 1.1,
                    centre.getZ() + 0.5, 30, 1.0, 0.2, 1.0, 0.1);
            server.sendParticles(ParticleTypes.FALLING_WATER, centre.getX() + 0.5, centre.getY() + 1.4,
                    centre.getZ() + 0.5, 12, 0.8, 0.1, 0.8, 0.0);
        }
        // Can be 0 when nothing nearby needed water.
        return watered;
    }
}
