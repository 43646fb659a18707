// Stand-in for Minecraft (the host): the stacks in a crafting grid, in grid order.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CraftingInput(List<ItemStack> items) {
    public int size() {
        return items.size();
    }

    public ItemStack getItem(int i) {
        return items.get(i);
    }
}
