/*
 * Tests a teacup tulip's growth through its STAGE values: seeds planted on a wet bed, random ticks
 * up to BLOOM, darkness, dry buds, rain and the drying of WATERED, bone meal, seeds on stone, and
 * glow light. BreedingTest reuses PLANT, plant and at, so changing them changes both test classes.
 * Several tests pass a World.Script so each random roll is fixed; the inline notes say which rolls
 * a tick makes.
 */
package com.beldalio.cosyblooms;

import static com.beldalio.cosyblooms.BloomPlantBlock.*;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class GrowthTest {
    static final FlowerKind KIND = FlowerKind.TEACUP_TULIP;
    /**
     * The bed sits at the origin and the plant one block up.
     */
    static final BlockPos BED = new BlockPos(0, 0, 0), PLANT = BED.above();

    /** A plant at the given stage on a dry flower bed. */
    static ServerLevel plant(RandomSource random, int stage, boolean watered) {
        // watered sets only the plant's WATERED flag; the bed below keeps its default state.
        var level = World.level(random);
        level.setBlock(BED, CosyBlooms.FLOWER_BEDS.get(0).defaultBlockState(), 3);
        level.setBlock(PLANT, CosyBlooms.PLANTS.get(KIND).defaultBlockState()
                .setValue(STAGE, stage).setValue(WATERED, watered), 3);
        return level;
    }

    static BlockState at(ServerLevel level) {
        return level.getBlockState(PLANT);
    }

    @Test
    void seedsOnAWetBedGrowIntoABloom() {
        var level = World.level();
        // The bed is made wet before planting, and the new seedling then starts WATERED.
        level.setBlock(BED, CosyBlooms.FLOWER_BEDS.get(0).defaultBlockState().setValue(FlowerBedBlock.WET, true), 3);
        var seeds = new ItemStack(CosyBlooms.SEEDS.get(KIND));
        // Seeds are used on the bed's top face, so the plant appears at PLANT.
        assertEquals(SUCCESS, World.click(World.player(level, seeds), BED, Direction.UP));
        assertEquals(SEEDLING, at(level).getValue(STAGE));
        assertTrue(at(level).getValue(WATERED));
        // The starting colour is one of the kind's palette colours.
        assertTrue(List.of(KIND.palette).contains(at(level).getValue(COLOR)));
        // At most 100 random ticks with the default random, ending as soon as the plant reaches
        // BLOOM.
        for (int i = 0; i < 100 && at(level).getValue(STAGE) < BLOOM; i++) level.randomTick(PLANT);
        assertEquals(BLOOM, at(level).getValue(STAGE));
    }

    @Test
    void darkPlantsAndDryBudsDoNotGrow() {
        var dark = plant(new World.Script(5), SEEDLING, true);
        // At light level 7 the seedling does not grow.
        dark.brightness = 7;
        dark.randomTick(PLANT); // only the drying roll is made
        assertEquals(SEEDLING, at(dark).getValue(STAGE));

        // Even with the growth roll won, this unwatered bud stays a bud.
        var bud = plant(new World.Script(0f), BUD, false);
        bud.randomTick(PLANT); // the growth roll wins
        assertEquals(BUD, at(bud).getValue(STAGE));
    }

    @Test
    void rainWatersAndTheFlagDriesOneInTen() {
        // The first tick comes in rain and waters the plant; the next two come without rain, and
        // only the third dries the flag.
        var level = plant(new World.Script(0.99f, 1, 0.99f, 0, 0.99f), SEEDLING, false);
        level.raining = true;
        level.randomTick(PLANT);
        assertTrue(at(level).getValue(WATERED));
        level.raining = false;
        level.randomTick(PLANT);
        assertTrue(at(level).getValue(WATERED));
        level.randomTick(PLANT);
        assertFalse(at(level).getValue(WATERED));
    }

    @Test
    void boneMealAdvancesASeedlingOnly() {
        // One stack of three is shared by all three plants, so the final count of 2 shows bone
        // meal was used just once.
        var meal = new ItemStack(Items.BONE_MEAL, 3);
        int[] stages = {SEEDLING, BUD, BLOOM};
        for (int stage : stages) {
            var level = plant(RandomSource.create(1), stage, false);
            var result = World.click(World.player(level, meal), PLANT, Direction.UP);
            // Only the seedling accepts bone meal and moves to SPROUT; the bud and the bloom pass
            // and keep their stage.
            assertEquals(stage == SEEDLING ? SUCCESS : PASS, result);
            assertEquals(stage == SEEDLING ? SPROUT : stage, at(level).getValue(STAGE));
        }
        assertEquals(2, meal.getCount());
    }

    @Test
    void seedsOnStonePlaceNothing() {
        var level = World.level();
        level.setBlock(BED, Blocks.STONE.defaultBlockState(), 3);
        var seeds = new ItemStack(CosyBlooms.SEEDS.get(KIND));
        // Seeds on stone do not succeed, place nothing and keep their count.
        assertNotEquals(SUCCESS, World.click(World.player(level, seeds), BED, Direction.UP));
        assertTrue(at(level).isAir());
        assertEquals(1, seeds.getCount());
    }

    @Test
    void onlyAGlowBloomGivesLight() {
        World.level();
        BlockState bloom = CosyBlooms.PLANTS.get(KIND).defaultBlockState().setValue(STAGE, BLOOM);
        // A glow bloom gives light 7 and a pink bloom none.
        assertEquals(7, bloom.setValue(COLOR, BloomColor.GLOW).getLightEmission());
        assertEquals(0, bloom.setValue(COLOR, BloomColor.PINK).getLightEmission());
    }
}
