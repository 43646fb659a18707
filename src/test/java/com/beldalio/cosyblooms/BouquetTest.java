/*
 * Checks the bouquet recipe from matching to placement: a grid of blossom stacks is matched and
 * assembled, and the bouquet is then clicked onto dirt so the block above records its colours and
 * light. Both tests load the recipe through RecipeManager and cast it to BouquetRecipe, so a
 * recipe of another type under that id fails with a cast error before any assertion. The grid
 * helper looks up the blossom item for each colour in BLOSSOMS, so every colour used must be
 * registered there.
 */
package com.beldalio.cosyblooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class BouquetTest {
    /**
     * Builds a crafting input with one single-item blossom stack per colour, kept in argument
     * order.
     */
    private static CraftingInput grid(BloomColor... colours) {
        return new CraftingInput(List.of(colours).stream().map(c -> new ItemStack(CosyBlooms.BLOSSOMS.get(c))).toList());
    }

    @Test
    void craftFromBlossomsAndPlace() {
        ServerLevel level = World.level();
        BouquetRecipe recipe = (BouquetRecipe) RecipeManager.load(CosyBlooms.id("bouquet"));
        // The grid order here is red, red, glow, while the placed block later reads C1 to C3 as
        // red, glow, red, so the block's order differs from the grid order.
        CraftingInput input = grid(BloomColor.RED, BloomColor.RED, BloomColor.GLOW);
        assertTrue(recipe.matches(input, level));
        ItemStack bouquet = recipe.assemble(input);
        assertEquals(CosyBlooms.BOUQUET.asItem(), bouquet.getItem());

        BlockPos soil = new BlockPos(0, 64, 0);
        level.setBlock(soil, Blocks.DIRT.defaultBlockState(), 3);
        // Clicking the top face of the dirt places the bouquet in the block above, which is the
        // position read next.
        World.click(World.player(level, bouquet), soil, Direction.UP);
        BlockState placed = level.getBlockState(soil.above());
        assertEquals(List.of(BloomColor.RED, BloomColor.GLOW, BloomColor.RED),
            List.of(placed.getValue(BouquetBlock.C1), placed.getValue(BouquetBlock.C2), placed.getValue(BouquetBlock.C3)));
        // This bouquet, which holds one glow colour, must emit light level 7.
        assertEquals(7, placed.getLightEmission());
    }

    @Test
    void coloursAndGridRules() {
        ServerLevel level = World.level();
        BouquetRecipe recipe = (BouquetRecipe) RecipeManager.load(CosyBlooms.id("bouquet"));
        // Four colours go in and only the first three come back, in grid order.
        assertEquals(List.of(BloomColor.BLUE, BloomColor.WHITE, BloomColor.PINK),
            BouquetRecipe.colours(grid(BloomColor.BLUE, BloomColor.WHITE, BloomColor.PINK, BloomColor.RED)));
        // Two blossoms are too few to match.
        assertFalse(recipe.matches(grid(BloomColor.RED, BloomColor.WHITE), level));
        // Three stacks with shears in the middle do not match, so a non-blossom stack among them
        // prevents the recipe.
        assertFalse(recipe.matches(new CraftingInput(List.of(new ItemStack(CosyBlooms.BLOSSOMS.get(BloomColor.RED)),
            new ItemStack(Items.SHEARS), new ItemStack(CosyBlooms.BLOSSOMS.get(BloomColor.RED)))), level));
    }
}
