// Stand-in for Minecraft (the host).
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    record CraftingBookInfo(CraftingBookCategory category, String group) {}
}
