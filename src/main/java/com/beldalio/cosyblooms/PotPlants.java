/*
 * Maps a planter's integer plant property to and from what it holds: 0 is empty, 1 to KINDS is a
 * custom species by ordinal plus one, and the values after that are the wild flowers in VANILLA
 * order. forItem turns a held item into such a value, and kind and vanillaItem decode one.
 */
package com.beldalio.cosyblooms;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The values of a planter's plant property: 0 is empty, then one per
 * {@link FlowerKind}, then the vanilla flowers in {@link #VANILLA}.
 */
public final class PotPlants {
    private PotPlants() {}

    /** Wild flowers a plant slot can hold, by vanilla flower item name. */
    public static final String[] VANILLA = {
            "dandelion", "poppy", "blue_orchid", "allium", "azure_bluet",
            "red_tulip", "orange_tulip", "white_tulip", "pink_tulip",
            "oxeye_daisy", "cornflower", "lily_of_the_valley"
    };

    /** Number of custom species. */
    public static final int KINDS = FlowerKind.values().length;
    /** Empty (1) + custom species + wild flowers. */
    public static final int COUNT = 1 + KINDS + VANILLA.length;

    /** The species behind a plant property value, or null (wild, or nothing). */
    public static FlowerKind kind(int plant) {
        // For example, with 15 species, value 1 gives the first species, 15 gives the last, and 0
        // or 16 give null.
        return plant >= 1 && plant <= KINDS ? FlowerKind.values()[plant - 1] : null;
    }

    /** The plant property value holding {@code kind}. */
    public static int of(FlowerKind kind) {
        return kind.ordinal() + 1;
    }

    public static Item vanillaItem(int plant) {
        // For example, with 15 species, plant 17 gives i = 1, which is poppy. Values at or below
        // KINDS give a negative i and so return null.
        int i = plant - 1 - KINDS;
        return i >= 0 && i < VANILLA.length
                ? BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(VANILLA[i]))
                : null;
    }

    /** Which plant an item's worth, or 0 if it can't be planted. */
    public static int forItem(ItemStack stack) {
        // A species' cutting or its bloom block, then the supported vanilla flowers.
        if (stack.getItem() instanceof CuttingItem cutting) return of(cutting.kind());
        // A species' bloom block in item form plants the same species as its cutting.
        if (stack.getItem() instanceof BlockItem bi && bi.getBlock() instanceof BloomPlantBlock plant) {
            return of(plant.kind());
        }
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Only items from the minecraft namespace are matched against VANILLA, so a modded item
        // with the same path is not accepted.
        if (id != null && id.getNamespace().equals("minecraft")) {
            for (int i = 0; i < VANILLA.length; i++) {
                // For example, poppy at index 1 gives 1 + 15 + 1 = 17, which vanillaItem decodes
                // back to poppy.
                if (VANILLA[i].equals(id.getPath())) return 1 + KINDS + i;
            }
        }
        return 0;
    }
}
