/*
 * Checks that the short grass loot table, loaded from the vanilla source, gains bloom seed drops,
 * while data-pack tables and other blocks get no pools. Ten thousand rolls with the fixed seed 7
 * must drop about one seed per ten rolls and reach all fifteen seed kinds. Tall grass ends up with
 * exactly one pool.
 */
package com.beldalio.cosyblooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;

class GrassLootTest {
    @Test
    void shortGrassSometimesDropsSeedsOfManyKinds() {
        World.level();
        LootTable table = LootTable.load(Blocks.SHORT_GRASS.getLootTable().orElseThrow(), LootTableSource.VANILLA);
        RandomSource random = RandomSource.create(7);
        Set<Item> kinds = new HashSet<>();
        int drops = 0;
        // 10,000 rolls; the bounds of 900 to 1100 drops accept about a tenth, allowing for random
        // spread.
        for (int i = 0; i < 10_000; i++) {
            for (ItemStack stack : table.getRandomItems(random)) {
                // Every dropped stack must be one of the seed items.
                assertTrue(CosyBlooms.SEEDS.containsValue(stack.getItem()));
                kinds.add(stack.getItem());
                drops++;
            }
        }
        assertTrue(drops > 900 && drops < 1100, "drops: " + drops);
        assertEquals(15, kinds.size());
        assertEquals(1, LootTable.load(Blocks.TALL_GRASS.getLootTable().orElseThrow(), LootTableSource.VANILLA).pools().size());
    }

    @Test
    void dataPackTablesAndOtherTablesAreLeftAlone() {
        World.level();
        // The same grass table from a data pack has no pools, nor does vanilla dirt.
        assertEquals(List.of(), LootTable.load(Blocks.SHORT_GRASS.getLootTable().orElseThrow(), LootTableSource.DATA_PACK).pools());
        assertEquals(List.of(), LootTable.load(Blocks.DIRT.getLootTable().orElseThrow(), LootTableSource.VANILLA).pools());
    }
}
