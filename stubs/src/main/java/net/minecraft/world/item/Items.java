// Stand-in for Minecraft (the host): the vanilla items the mod and its jobs meet, the wild flowers among them.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item SHEARS = register("shears", new Item(new Item.Properties().durability(238)));
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Item.Properties()));

    static {
        for (String name : Blocks.FLOWERS) {
            Block block = BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(name));
            BlockItem item = register(name, new BlockItem(block, new Item.Properties()));
            item.registerBlocks(Item.BY_BLOCK, item);
        }
    }

    private Items() {}

    private static <T extends Item> T register(String name, T item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), item);
    }
}
