// Stand-in for Minecraft (the host): one item, or an item tag as "#namespace:path".
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

public record Ingredient(String id) implements Predicate<ItemStack> {
    /**
     * Reads only a single string, where the game also accepts a list of items.
     */
    public static final Codec<Ingredient> CODEC = json -> new Ingredient(json.getAsString());
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {};

    @Override
    public boolean test(ItemStack stack) {
        if (stack.isEmpty()) return false;
        Identifier item = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id.startsWith("#")
            ? TagKey.create(Registries.ITEM, Identifier.parse(id.substring(1))).contains(item)
            : Identifier.parse(id).equals(item);
    }
}
