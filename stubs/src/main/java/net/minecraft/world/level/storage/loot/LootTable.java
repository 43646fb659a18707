// Stand-in for Minecraft (the host): a loot table, its pools, and the host's loading of a table,
// which hands it to every LootTableEvents.MODIFY listener.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public record LootTable(List<LootPool> pools) {
    public static LootTable load(ResourceKey<LootTable> key, LootTableSource source) {
        // Starts from an empty table, unlike the game, which fills the builder from the data pack
        // before listeners run.
        Builder builder = new Builder();
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, new HolderLookup.Provider() {});
        return builder.build();
    }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> drops = new ArrayList<>();
        for (LootPool pool : pools) pool.roll(random, drops);
        return drops;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public LootTable build() {
            return new LootTable(List.copyOf(pools));
        }
    }
}
