// Stand-in for Minecraft (the host): the vanilla blocks the mod and its jobs meet.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, Properties.of().noCollision().replaceable());
    public static final Block STONE = register("stone", Block::new, Properties.of());
    public static final Block DIRT = register("dirt", Block::new, Properties.of());
    public static final Block GRASS_BLOCK = register("grass_block", Block::new, Properties.of());
    /**
     * Farmland is registered here without random ticks, unlike the game, where farmland ticks
     * randomly so it can dry out.
     */
    public static final Block FARMLAND = register("farmland", FarmlandBlock::new, Properties.of());
    public static final Block WATER = register("water", LiquidBlock::new, Properties.of().noCollision().replaceable());
    public static final Block BEEHIVE = register("beehive", BeehiveBlock::new, Properties.of());
    public static final Block SHORT_GRASS = register("short_grass", Block::new, Properties.of().noCollision().replaceable());
    public static final Block TALL_GRASS = register("tall_grass", Block::new, Properties.of().noCollision().replaceable());
    /** The wild flowers, each with its item. */
    public static final String[] FLOWERS = {"dandelion", "poppy", "blue_orchid", "allium", "azure_bluet", "red_tulip",
        "orange_tulip", "white_tulip", "pink_tulip", "oxeye_daisy", "cornflower", "lily_of_the_valley"};

    static {
        for (String flower : FLOWERS) register(flower, Block::new, Properties.of().noCollision());
    }

    private Blocks() {}

    private static Block register(String name, Function<Properties, Block> maker, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, maker.apply(properties.setId(key)));
    }
}
