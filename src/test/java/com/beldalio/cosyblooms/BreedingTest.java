/*
 * Exercises cross-breeding and hive feeding of a blooming tulip, with each random choice fixed by
 * a World.Script so every outcome is repeatable. The plant position and the plant and at helpers
 * come from GrowthTest, so changing them there moves these tests too. Two watered blooms side by
 * side over a wet row of beds plant a hybrid seedling on one random tick; a missing partner or dry
 * beds make tryCrossBreed return null. A bloom on a bed also tops up a neighbouring beehive to
 * honey level five and no higher, and mixRules checks colour mixing directly.
 */
package com.beldalio.cosyblooms;

import static com.beldalio.cosyblooms.BloomColor.*;
import static com.beldalio.cosyblooms.BloomPlantBlock.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;

class BreedingTest {
    /**
     * NEXT_DOOR is one block east of the plant on the same layer, so whatever is placed there is a
     * horizontal neighbour.
     */
    static final BlockPos PLANT = GrowthTest.PLANT, NEXT_DOOR = PLANT.offset(1, 0, 0);
    static final BloomPlantBlock BLOCK = CosyBlooms.PLANTS.get(FlowerKind.TEACUP_TULIP);

    @Test
    void twoBloomsOnAWetBedGiveAHybridSeedling() {
        var level = World.level(new World.Script(5, 0, 0, 0, 50, 1, 1));
        var wet = CosyBlooms.FLOWER_BEDS.get(0).defaultBlockState().setValue(FlowerBedBlock.WET, true);
        // Wet beds at x -1, 0 and 1 give the hybrid a wet spot; the seedling is found above the
        // bed at x -1.
        for (int x = -1; x <= 1; x++) level.setBlock(new BlockPos(x, 0, 0), wet, 3);
        // Both parents are full, watered blooms that differ only in colour.
        var bloom = BLOCK.defaultBlockState().setValue(STAGE, BLOOM).setValue(WATERED, true);
        level.setBlock(PLANT, bloom.setValue(COLOR, RED), 3);
        level.setBlock(NEXT_DOOR, bloom.setValue(COLOR, WHITE), 3);
        level.randomTick(PLANT); // drying, breeding, spot, partner and mix rolls, then no butterfly or hive
        var child = level.getBlockState(new BlockPos(-1, 1, 0));
        // Red and white parents give a pink child here.
        assertEquals(PINK, child.getValue(COLOR));
        assertEquals(SEEDLING, child.getValue(STAGE));
    }

    @Test
    void noPartnerOrNoWetSpotPlantsNothing() {
        // plant leaves a dry bed under the plant, and a second dry bed goes under the neighbouring
        // spot.
        var level = GrowthTest.plant(new World.Script(), BLOOM, false);
        level.setBlock(NEXT_DOOR.below(), CosyBlooms.FLOWER_BEDS.get(0).defaultBlockState(), 3);
        var bloom = GrowthTest.at(level);
        // No second bloom exists yet, so there is no partner and the result is null.
        assertNull(BLOCK.tryCrossBreed(level, PLANT, bloom, new World.Script()));
        level.setBlock(NEXT_DOOR, bloom.setValue(COLOR, WHITE), 3);
        assertNull(BLOCK.tryCrossBreed(level, PLANT, bloom, new World.Script())); // the beds are dry
    }

    @Test
    void aBloomOnABedFillsANearbyHiveUpToFive() {
        // The bed under this bloom is dry, yet the hive still fills, so feeding a hive does not
        // need a wet bed.
        var level = GrowthTest.plant(new World.Script(1, 0, 5, 2, 4, 1, 0, 5, 2, 4, 5, 2, 4, 5, 2, 4, 5, 2, 4, 5, 2, 4, 5, 2, 4), BLOOM, false);
        // The hive starts at honey level 4, one below the level asserted after the first tick.
        level.setBlock(NEXT_DOOR, Blocks.BEEHIVE.defaultBlockState().setValue(BeehiveBlock.HONEY_LEVEL, 4), 3);
        level.randomTick(PLANT); // no butterfly, then the hive roll and one probe that hits
        assertEquals(5, level.getBlockState(NEXT_DOOR).getValue(BeehiveBlock.HONEY_LEVEL));
        level.randomTick(PLANT); // six probes hit the full hive and leave it
        // A second tick leaves the level at 5, so a full hive is not raised further.
        assertEquals(5, level.getBlockState(NEXT_DOOR).getValue(BeehiveBlock.HONEY_LEVEL));
    }

    @Test
    void mixRules() {
        // mix takes two parent colours and a random source; the scripted values choose between
        // outcomes, as the yellow-blue pair giving golden or rainbow and the glow-red pair giving
        // glow or red show.
        assertEquals(GLOW, mix(RED, BLUE, new World.Script(11, 1)));
        assertEquals(GOLDEN, mix(YELLOW, BLUE, new World.Script(11, 1)));
        assertEquals(RAINBOW, mix(YELLOW, BLUE, new World.Script(11, 0, 0)));
        assertEquals(PINK, mix(WHITE, RED, new World.Script(12)));
        assertEquals(GLOW, mix(GLOW, RED, new World.Script(50, 0)));
        assertEquals(RED, mix(GLOW, RED, new World.Script(50, 1)));
        assertEquals(LIME, mix(ORANGE, YELLOW, new World.Script(50)));
        assertEquals(LIGHT_GRAY, mix(WHITE, LIGHT_BLUE, new World.Script(50)));
    }
}
