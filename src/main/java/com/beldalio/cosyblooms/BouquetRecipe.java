/*
 * Defines a shapeless crafting recipe for the bouquet item that stamps three colours, taken from
 * the blossoms in the grid, into the result's block-state component. The data and network codecs
 * serialise only the ingredient list; the other recipe data is fixed in the constructor. assemble
 * builds the base stack through the parent and then overlays the colours chosen by colours.
 */
package com.beldalio.cosyblooms;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/**
 * Assembles a bouquet from blossoms. The distinct blossom colours in the grid, in grid order,
 * become the bouquet's three displayed colours (repeated if there are fewer than three, cut off
 * if there are more).
 */
public class BouquetRecipe extends ShapelessRecipe {
    /**
     * Reads and writes a single "ingredients" list, so recipe files supply nothing else.
     */
    public static final MapCodec<BouquetRecipe> MAP_CODEC =
            RecordCodecBuilder.mapCodec(i -> i.group(
                    Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(BouquetRecipe::ingredients)
            ).apply(i, BouquetRecipe::new));
    public static final StreamCodec<RegistryFriendlyByteBuf, BouquetRecipe> STREAM_CODEC =
            Ingredient.CONTENTS_STREAM_CODEC.apply(ByteBufCodecs.list())
                    .map(BouquetRecipe::new, BouquetRecipe::ingredients);
    public static final RecipeSerializer<BouquetRecipe> SERIALIZER = new RecipeSerializer<>(MAP_CODEC, STREAM_CODEC);

    private final List<Ingredient> ingredients;

    public BouquetRecipe(List<Ingredient> ingredients) {
        // The recipe info, book category, group and result item are fixed here for every instance.
        super(new Recipe.CommonInfo(true), new CraftingRecipe.CraftingBookInfo(CraftingBookCategory.MISC, "cosyblooms_bouquet"), new ItemStackTemplate(CosyBlooms.BOUQUET.asItem()), ingredients);
        this.ingredients = ingredients;
    }

    public List<Ingredient> ingredients() {
        return ingredients;
    }

    /** The three bouquet colours, drawn (cyclically) from whatever blossoms are in the grid; pink if none. */
    public static List<BloomColor> colours(CraftingInput input) {
        List<BloomColor> all = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            BloomColor c = CosyBlooms.colourOfBlossom(input.getItem(i));
            // Slots that yield no blossom colour give null and are skipped.
            if (c != null && !all.contains(c)) all.add(c);
        }
        if (all.isEmpty()) all.add(BloomColor.PINK);
        List<BloomColor> three = new ArrayList<>();
        for (int i = 0; i < 3; i++) three.add(all.get(i % all.size()));
        return three;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        ItemStack bouquet = super.assemble(input);
        List<BloomColor> c = colours(input);
        // Storing the colours as c1 to c3 in the block-state component lets the placed block take
        // them.
        bouquet.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY
                .with(BouquetBlock.C1, c.get(0)).with(BouquetBlock.C2, c.get(1)).with(BouquetBlock.C3, c.get(2)));
        return bouquet;
    }

    @Override
    public RecipeSerializer getSerializer() {
        return SERIALIZER;
    }
}
