// Stand-in for Minecraft (the host): one roll that passes its conditions, then picks one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

public record LootPool(List<LootItemRandomChanceCondition> conditions, List<LootItem> entries) {
    public static Builder lootPool() {
        return new Builder();
    }

    /**
     * Makes one roll only; the game's pools take a roll count and bonus rolls, and luck can change
     * weights.
     */
    void roll(RandomSource random, List<ItemStack> drops) {
        for (LootItemRandomChanceCondition condition : conditions) {
            if (random.nextFloat() >= condition.chance()) return;
        }
        int total = entries.stream().mapToInt(LootItem::weight).sum();
        if (total == 0) return;
        int pick = random.nextInt(total);
        for (LootItem entry : entries) {
            pick -= entry.weight();
            if (pick < 0) {
                drops.add(new ItemStack(entry.item()));
                return;
            }
        }
    }

    public static class Builder {
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();

        public Builder when(LootItemRandomChanceCondition condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(LootItem entry) {
            entries.add(entry);
            return this;
        }

        public LootPool build() {
            return new LootPool(List.copyOf(conditions), List.copyOf(entries));
        }
    }
}
