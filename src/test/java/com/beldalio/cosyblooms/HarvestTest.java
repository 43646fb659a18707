/*
 * Tests taking from a blooming teacup tulip: an empty hand picks blossoms, shears take a cutting,
 * and a cutting used on dirt plants a stage-1 plant of its stored colour. Picking and shearing
 * each leave the plant at BUD, and grow is called with true between them before the shears are
 * used. Clicks that do nothing return PASS and leave the plant, the held cutting and the ground
 * unchanged. A cutting with no stored colour plants the first colour of its kind's palette, and
 * its tooltip is a single colour line.
 */
package com.beldalio.cosyblooms;

import static com.beldalio.cosyblooms.BloomPlantBlock.*;
import static com.beldalio.cosyblooms.BloomColor.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class HarvestTest {
    static final FlowerKind KIND = FlowerKind.TEACUP_TULIP;
    static final BlockPos FLOWER = new BlockPos(0, 1, 0);

    /**
     * A pink bloom set over dirt.
     */
    static ServerLevel bloom() {
        ServerLevel level = World.level();
        level.setBlock(FLOWER.below(), Blocks.DIRT.defaultBlockState(), 3);
        level.setBlock(FLOWER, CosyBlooms.PLANTS.get(KIND).defaultBlockState()
                .setValue(STAGE, BLOOM)
                .setValue(COLOR, PINK), 3);
        return level;
    }

    static List<ItemStack> drops(ServerLevel level) {
        // Collects the stacks of all item entities in world order; the tests read index 0 as the
        // blossoms and index 1 as the cutting.
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    @Test
    void pickShearAndReplant() {
        ServerLevel level = bloom();
        World.click(World.player(level, ItemStack.EMPTY), FLOWER, Direction.UP);
        ItemStack blossoms = drops(level).get(0);
        assertEquals(CosyBlooms.BLOSSOMS.get(PINK), blossoms.getItem());
        // The blossom count must be 1 or 2.
        assertTrue(List.of(1, 2).contains(blossoms.getCount()));
        assertEquals(BUD, level.getBlockState(FLOWER).getValue(STAGE));

        CosyBlooms.PLANTS.get(KIND).grow(level, FLOWER, level.getBlockState(FLOWER), true);
        ItemStack shears = new ItemStack(Items.SHEARS);
        World.click(World.player(level, shears), FLOWER, Direction.UP);
        // The second dropped item is the cutting, carrying the bloom's pink.
        ItemStack cutting = drops(level).get(1);
        assertEquals(PINK, CuttingItem.colour(cutting));
        assertEquals(BUD, level.getBlockState(FLOWER).getValue(STAGE));
        // Shearing wears the shears by one point.
        assertEquals(1, shears.getDamageValue());

        BlockPos dirt = new BlockPos(5, 0, 0);
        level.setBlock(dirt, Blocks.DIRT.defaultBlockState(), 3);
        World.click(World.player(level, cutting), dirt, Direction.UP);
        var p = level.getBlockState(dirt.above());
        assertEquals(CosyBlooms.PLANTS.get(KIND), p.getBlock());
        // The planted cutting starts at stage 1 and the held cutting is used up.
        assertEquals(1, p.getValue(STAGE));
        assertEquals(PINK, p.getValue(COLOR));
        assertEquals(0, cutting.getCount());
    }

    @Test
    void idleClicksPass() {
        ServerLevel level = bloom();
        // A bud has nothing to pick, so an empty hand passes.
        level.setBlock(FLOWER, level.getBlockState(FLOWER).setValue(STAGE, BUD), 3);
        assertEquals(InteractionResult.PASS, World.click(World.player(level, ItemStack.EMPTY), FLOWER, Direction.UP));

        BlockState bud = level.getBlockState(FLOWER);
        Player player = World.player(level, CuttingItem.stack(KIND, RED));
        // A cutting used on the side of the dirt, or on its top where the bud already stands,
        // places nothing.
        assertEquals(InteractionResult.PASS, World.click(player, FLOWER.below(), Direction.NORTH));
        assertEquals(InteractionResult.PASS, World.click(player, FLOWER.below(), Direction.UP));
        assertEquals(bud, level.getBlockState(FLOWER));
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(drops(level).isEmpty());
    }

    @Test
    void bareCuttingUsesFirstPaletteColour() {
        ServerLevel level = bloom();
        BlockPos dirt = new BlockPos(5, 0, 0);
        level.setBlock(dirt, Blocks.DIRT.defaultBlockState(), 3);
        Item item = CosyBlooms.CUTTINGS.get(KIND);
        // A bare cutting item with no colour set.
        World.click(World.player(level, new ItemStack(item)), dirt, Direction.UP);
        assertEquals(KIND.palette[0], level.getBlockState(dirt.above()).getValue(COLOR));

        List<Component> lines = new ArrayList<>();
        // The bare item's tooltip must be the single line Red.
        item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        assertEquals(List.of("Red"), lines.stream().map(Component::getString).toList());
    }
}
