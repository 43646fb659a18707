/*
 * Tests the watering can: used while looking down at water it fills to 16, and used on a flower
 * bed it wets the bed, waters a plant on it and moistens nearby farmland for one water. looking
 * builds each scene, with a chosen block at the origin under a player looking straight down, a dry
 * flower bed at x 10, and a can holding the given water. An empty can leaves the bed dry, a full
 * can or one over stone cannot fill, and a creative player pours without using water.
 */
package com.beldalio.cosyblooms;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmlandBlock;

class WateringCanTest {
    static final BlockPos BED = new BlockPos(10, 0, 0);

    static Player looking(ServerLevel level, Block below, int water) {
        level.setBlock(new BlockPos(0, 0, 0), below.defaultBlockState(), 3);
        level.setBlock(BED, CosyBlooms.FLOWER_BEDS.get(0).defaultBlockState(), 3);
        var can = new ItemStack(CosyBlooms.WATERING_CAN);
        WateringCanItem.setWater(can, water);
        var player = World.player(level, can);
        player.setPos(0.5, 1, 0.5);
        // Pitch 90 points the player straight down at the block at the origin, which useItem then
        // targets.
        player.setXRot(90);
        return player;
    }

    @Test
    void fillsFromWaterThenPoursAround() {
        var level = World.level();
        var player = looking(level, Blocks.WATER, 0);
        var can = player.getMainHandItem();
        // Used over water, the can fills from 0 to 16.
        assertEquals(SUCCESS, player.useItem(MAIN_HAND));
        assertEquals(16, WateringCanItem.water(can));

        // The farmland sits one block diagonally from the plant on the same layer, to check that
        // pouring reaches around the target.
        BlockPos bloom = BED.above(), soil = BED.offset(1, 1, 1);
        level.setBlock(bloom, CosyBlooms.PLANTS.get(FlowerKind.TEACUP_TULIP).defaultBlockState(), 3);
        level.setBlock(soil, Blocks.FARMLAND.defaultBlockState(), 3);
        // Pouring on the bed's top face waters the plant, wets the bed and sets the farmland to
        // moisture 7, at a cost of one water.
        assertEquals(SUCCESS, World.click(player, BED, Direction.UP));
        assertTrue(level.getBlockState(bloom).getValue(BloomPlantBlock.WATERED));
        assertTrue(level.getBlockState(BED).getValue(FlowerBedBlock.WET));
        assertEquals(7, level.getBlockState(soil).getValue(FarmlandBlock.MOISTURE));
        assertEquals(15, WateringCanItem.water(can));

        var tooltip = new ArrayList<Component>();
        // The first tooltip line shows the water held over the capacity; the display and flag
        // arguments are null here.
        can.getItem().appendHoverText(can, Item.TooltipContext.EMPTY, null, tooltip::add, null);
        assertEquals("Water: 15 / 16", tooltip.get(0).getString());
        WateringCanItem.setWater(can, 8);
        // At 8 of 16 water the bar is 7 wide.
        assertEquals(7, can.getItem().getBarWidth(can));
    }

    @Test
    void emptyOrFullCansAndCreativePours() {
        var level = World.level();
        var empty = looking(level, Blocks.WATER, 0);
        // An empty can passes and the bed stays dry.
        assertEquals(PASS, World.click(empty, BED, Direction.UP));
        assertFalse(level.getBlockState(BED).getValue(FlowerBedBlock.WET));

        // A full can cannot take more, and a can over stone has nothing to fill from, keeping its
        // 3.
        assertEquals(PASS, looking(level, Blocks.WATER, 16).useItem(MAIN_HAND));
        var dry = looking(level, Blocks.STONE, 3);
        assertEquals(PASS, dry.useItem(MAIN_HAND));
        assertEquals(3, WateringCanItem.water(dry.getMainHandItem()));

        var creative = looking(level, Blocks.STONE, 16);
        creative.getAbilities().instabuild = true;
        // The creative pour succeeds and the can stays at 16.
        assertEquals(SUCCESS, World.click(creative, BED, Direction.UP));
        assertEquals(16, WateringCanItem.water(creative.getMainHandItem()));
    }
}
