// Stand-in for Minecraft (the host): a loot entry that gives one item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public record LootItem(Item item, int weight) {
    public static LootItem lootTableItem(Item item) {
        return new LootItem(item, 1);
    }
}
