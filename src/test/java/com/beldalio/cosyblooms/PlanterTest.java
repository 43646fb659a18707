/*
 * Tests planters: a window box takes a cutting, storing its kind as PotPlants.of in PLANT and its
 * colour in COLOR, and gives the cutting back on a second click, with PLANT 0 meaning empty. The
 * big pot refuses shears, takes a poppy, and then keeps a cutting in hand while it holds the
 * poppy; with a full inventory, emptying it drops the poppy as an item entity. A hanging basket
 * with a glow plant gives light 7 and breaks once the block above it is gone, leaving the pot
 * below in place.
 */
package com.beldalio.cosyblooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class PlanterTest {
    private static final BlockPos AT = new BlockPos(0, 64, 0);

    @Test
    void plantACuttingInTheWindowBoxAndTakeItOut() {
        ServerLevel level = World.level();
        level.setBlock(AT, CosyBlooms.WINDOW_BOX.defaultBlockState(), 3);
        Player player = World.player(level, CuttingItem.stack(FlowerKind.MOONBELL, BloomColor.WHITE));
        // Clicking the top with the cutting plants it and empties the hand.
        World.click(player, AT, Direction.UP);
        assertEquals(PotPlants.of(FlowerKind.MOONBELL), level.getBlockState(AT).getValue(PlanterBlock.PLANT));
        assertEquals(BloomColor.WHITE, level.getBlockState(AT).getValue(PlanterBlock.COLOR));
        assertTrue(player.getMainHandItem().isEmpty());

        // A second click with the empty hand takes the plant out into the first inventory slot,
        // keeping its white colour.
        World.click(player, AT, Direction.UP);
        assertEquals(0, level.getBlockState(AT).getValue(PlanterBlock.PLANT));
        assertEquals(CosyBlooms.CUTTINGS.get(FlowerKind.MOONBELL), player.inventory.get(0).getItem());
        assertEquals(BloomColor.WHITE, CuttingItem.colour(player.inventory.get(0)));
    }

    @Test
    void wildFlowersOtherItemsAndAFullInventory() {
        ServerLevel level = World.level();
        level.setBlock(AT, CosyBlooms.BIG_POT.defaultBlockState(), 3);
        Item poppy = BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace("poppy"));
        Player player = World.player(level, new ItemStack(Items.SHEARS));
        // Shears plant nothing, so the pot stays empty.
        World.click(player, AT, Direction.UP);
        assertEquals(0, level.getBlockState(AT).getValue(PlanterBlock.PLANT));

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(poppy));
        // A vanilla poppy is accepted but gives no light.
        World.click(player, AT, Direction.UP);
        assertEquals(0, level.getBlockState(AT).getLightEmission());
        player.setItemInHand(InteractionHand.MAIN_HAND, CuttingItem.stack(FlowerKind.MOONBELL, BloomColor.GLOW));
        // With the poppy in place, the glow cutting stays in hand.
        World.click(player, AT, Direction.UP);
        assertEquals(1, player.getMainHandItem().getCount());

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // Every inventory slot holds shears, so the removed poppy cannot be stored and falls as an
        // item entity.
        for (int i = 0; i < player.inventory.size(); i++) player.inventory.set(i, new ItemStack(Items.SHEARS));
        World.click(player, AT, Direction.UP);
        assertEquals(poppy, level.getAllEntities().stream().filter(e -> e instanceof ItemEntity)
            .map(e -> ((ItemEntity) e).getItem().getItem()).findFirst().orElseThrow());
        assertEquals(0, level.getBlockState(AT).getValue(PlanterBlock.PLANT));
    }

    @Test
    void aHangingBasketNeedsSupportAndAGlowPlantShines() {
        ServerLevel level = World.level();
        level.setBlock(AT.above(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(AT, CosyBlooms.HANGING_BASKET.defaultBlockState()
            .setValue(PlanterBlock.PLANT, PotPlants.of(FlowerKind.MOONBELL)).setValue(PlanterBlock.COLOR, BloomColor.GLOW), 3);
        // The big pot below checks that the basket breaking does not take the block under it too.
        level.setBlock(AT.below(), CosyBlooms.BIG_POT.defaultBlockState(), 3);
        assertEquals(7, level.getBlockState(AT).getLightEmission());
        // Removing the stone above leaves the basket without support, and it breaks.
        level.setBlock(AT.above(), Blocks.AIR.defaultBlockState(), 3);
        assertTrue(level.getBlockState(AT).isAir());
        assertEquals(CosyBlooms.BIG_POT, level.getBlockState(AT.below()).getBlock());
    }
}
