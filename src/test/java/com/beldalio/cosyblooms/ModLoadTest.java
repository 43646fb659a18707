/*
 * Starts the mod through World.level and checks the registry counts: 15 plants, seeds and
 * cuttings, 19 blossoms, 6 flower beds, four named blocks and the butterfly entity type. The
 * blooms tab must list exactly the items of CosyBlooms.TAB in that order, led by a watering can
 * showing 16 water.
 */
package com.beldalio.cosyblooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

class ModLoadTest {
    @Test
    void startRegistersEverythingAndTheTabListsItInOrder() {
        World.level();
        assertEquals(15, CosyBlooms.PLANTS.size());
        assertEquals(15, CosyBlooms.SEEDS.size());
        assertEquals(15, CosyBlooms.CUTTINGS.size());
        assertEquals(19, CosyBlooms.BLOSSOMS.size());
        assertEquals(6, CosyBlooms.FLOWER_BEDS.size());
        for (String id : List.of("window_box", "hanging_basket", "big_pot", "bouquet")) {
            assertNotNull(BuiltInRegistries.BLOCK.getValue(CosyBlooms.id(id)), id);
        }
        assertNotNull(BuiltInRegistries.ENTITY_TYPE.getValue(CosyBlooms.id("butterfly")));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CosyBlooms.id("blooms"));
        assertEquals("Cosy Blooms", tab.getDisplayName().getString());
        List<ItemStack> shown = tab.getDisplayItems();
        assertEquals(CosyBlooms.TAB, shown.stream().map(ItemStack::getItem).toList());
        // 1 + 15 + 15 + 19 + 6 + 4 gives 60 tab entries.
        assertEquals(1 + 15 + 15 + 19 + 6 + 4, shown.size());
        // The tab's watering can is shown full at 16.
        assertEquals(16, WateringCanItem.water(shown.get(0)));
        assertEquals(CosyBlooms.WATERING_CAN, shown.get(0).getItem());
    }
}
