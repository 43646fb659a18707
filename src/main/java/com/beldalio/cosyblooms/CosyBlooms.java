/*
 * Mod entry point, where onInitialize registers the water component, watering can, a plant block
 * and seed item for each FlowerKind, cuttings, blossoms, a flower bed per wood, planters, the
 * bouquet, the butterfly entity, the bouquet recipe serializer, a grass loot addition and a
 * creative tab. Other classes look up the registered objects through the static maps and fields.
 * These are filled only by onInitialize, so reading them earlier gives empty maps or null. The
 * item and block helpers append every item to TAB as it is registered, and that order becomes the
 * creative tab's order.
 */
package com.beldalio.cosyblooms;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.sounds.BlockSoundSets;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.phys.shapes.Shapes;

public class CosyBlooms implements ModInitializer {

    public static final String MOD_ID = "cosyblooms";

    /** Woods that each get a flower bed. */
    public static final String[] WOODS = {"oak", "spruce", "birch", "acacia", "dark_oak", "cherry"};

    public static final float GRASS_SEED_CHANCE = 0.1F;

    /** Blocks that blooms may root on. */
    public static final TagKey<Block> PLANTABLE_ON =
        TagKey.create(Registries.BLOCK, id("plantable_on"));
    /** All blossom items. */
    public static final TagKey<Item> BLOSSOM_TAG = TagKey.create(Registries.ITEM, id("blossoms"));

    /**
     * EnumMaps iterate in enum declaration order, which fixes the order of the seed entries in the
     * grass loot pool.
     */
    public static final Map<FlowerKind, BloomPlantBlock> PLANTS = new EnumMap<>(FlowerKind.class);
    public static final Map<FlowerKind, Item> SEEDS = new EnumMap<>(FlowerKind.class);
    public static final Map<FlowerKind, Item> CUTTINGS = new EnumMap<>(FlowerKind.class);
    public static final Map<BloomColor, Item> BLOSSOMS = new EnumMap<>(BloomColor.class);
    public static final List<Block> FLOWER_BEDS = new ArrayList<>();
    /** Registration order of every item, for the creative tab. */
    public static final List<Item> TAB = new ArrayList<>();

    /**
     * Stored per stack, limited to 0..16 by its codec, and synced to clients as a variable-length
     * int.
     */
    public static DataComponentType<Integer> WATER;
    public static Item WATERING_CAN;
    public static Block WINDOW_BOX;
    public static Block HANGING_BASKET;
    public static Block BIG_POT;
    public static Block BOUQUET;
    public static EntityType<Butterfly> BUTTERFLY;

    @Override
    public void onInitialize() {
        WATER = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            id("water"), DataComponentType.<Integer>builder()
                .persistent(Codec.intRange(0, WateringCanItem.CAPACITY))
                .networkSynchronized(ByteBufCodecs.VAR_INT).build());
        // The watering can stacks to 1 and starts with 0 water.
        WATERING_CAN = item("watering_can",
            properties -> new WateringCanItem(properties.stacksTo(1).component(WATER, 0)));

        // A plant block id is the kind's id. Its light level is 7 only when it is fully grown
        // (STAGE 3) and coloured GLOW, and 0 otherwise.
        for (FlowerKind kind : FlowerKind.values()) {
            ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id(kind.id));
            BloomPlantBlock plant = Registry.register(BuiltInRegistries.BLOCK, blockKey, new BloomPlantBlock(
                BlockBehaviour.Properties.of()
                    .mapColor(MapColor.PLANT).noCollision().instabreak()
                    .sound(BlockSoundSets.CROP)
                    .pushReaction(PushReaction.POPPED)
                    .randomTicks()
                    .lightLevel(state -> state.getValue(BloomPlantBlock.STAGE) == BloomPlantBlock.BLOOM
                        && state.getValue(BloomPlantBlock.COLOR) == BloomColor.GLOW ? 7 : 0)
                    .setId(blockKey), kind));
            PLANTS.put(kind, plant);
            Item seeds = item(kind.id + "_seeds",
                properties -> new BlockItem(plant, properties.useItemDescriptionPrefix()));
            ((BlockItem) seeds).registerBlocks(Item.BY_BLOCK, seeds);
            SEEDS.put(kind, seeds);
        }
        // A separate loop places all cuttings after all seeds in TAB order.
        for (FlowerKind kind : FlowerKind.values()) {
            CUTTINGS.put(kind, item(kind.id + "_cutting", properties -> new CuttingItem(properties, kind)));
        }
        for (BloomColor color : BloomColor.values()) {
            // Blossom ids come from the colour's serialized name plus "_blossom".
            BLOSSOMS.put(color, item(color.getSerializedName() + "_blossom", Item::new));
        }

        for (String wood : WOODS) {
            // One flower bed per WOODS entry, for example "oak_flower_bed", each with a block item
            // made by block().
            FLOWER_BEDS.add(block(wood + "_flower_bed", FlowerBedBlock::new,
                BlockBehaviour.Properties.of()
                    .mapColor(MapColor.DIRT).strength(1.0f).sound(BlockSoundSets.WOOD)));
        }
        WINDOW_BOX = block("window_box", WindowBoxBlock::new,
            BlockBehaviour.Properties.of()
                .strength(0.8f).sound(BlockSoundSets.WOOD)
                .noOcclusion()
                .lightLevel(PlanterBlock::light));
        // The hanging basket's shape joins a basket box with a thin rod rising to the top of the
        // block.
        HANGING_BASKET = block("hanging_basket", properties -> new PlanterBlock(properties,
                Shapes.or(Block.box(3, 2, 3, 13, 9, 13), Block.box(7.5, 9, 7.5, 8.5, 16, 8.5)), true),
            BlockBehaviour.Properties.of()
                .strength(0.5f).sound(BlockSoundSets.BAMBOO_WOOD)
                .noOcclusion()
                .lightLevel(PlanterBlock::light));
        BIG_POT = block("big_pot", properties -> new PlanterBlock(properties,
                Block.box(2, 0, 2, 14, 10, 14), false),
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.TERRACOTTA_ORANGE).strength(1.0f).sound(BlockSoundSets.DECORATED_POT)
                .noOcclusion()
                .lightLevel(PlanterBlock::light));
        BOUQUET = block("bouquet", BouquetBlock::new,
            BlockBehaviour.Properties.of()
                .strength(0.3f).sound(BlockSoundSets.GLASS)
                .noOcclusion().pushReaction(PushReaction.POPPED)
                .lightLevel(BouquetBlock::light));

        ResourceKey<EntityType<?>> butterflyKey = ResourceKey.create(Registries.ENTITY_TYPE, id("butterfly"));
        // The butterfly is 0.5 wide and 0.35 tall, with a client tracking range of 8 chunks.
        BUTTERFLY = Registry.register(BuiltInRegistries.ENTITY_TYPE, butterflyKey,
            EntityType.Builder.of(Butterfly::new, MobCategory.AMBIENT)
                .sized(0.5f, 0.35f).clientTrackingRange(8).build(butterflyKey));
        // As a living entity, the butterfly needs default attributes registered before any
        // instance is created.
        FabricDefaultAttributeRegistry.register(BUTTERFLY, Butterfly.createAttributes());

        Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, id("bouquet"), BouquetRecipe.SERIALIZER);

        // Short and tall grass sometimes drop one of the seeds.
        LootTableEvents.MODIFY.register((key, table, source, registries) -> {
            // Only built-in loot tables are changed; tables replaced by data packs are left alone.
            if (!source.isBuiltin()) {
                return;
            }
            if (Blocks.SHORT_GRASS.getLootTable().filter(key::equals).isPresent()
                || Blocks.TALL_GRASS.getLootTable().filter(key::equals).isPresent()) {
                // One extra pool rolls with a 10% chance, then picks one seed from equal-weight
                // entries, so each seed drops with chance 0.1 divided by the number of kinds.
                LootPool.Builder pool = LootPool.lootPool().when(LootItemRandomChanceCondition.randomChance(GRASS_SEED_CHANCE));
                for (Item seed : SEEDS.values()) {
                    pool.add(LootItem.lootTableItem(seed));
                }
                table.withPool(pool);
            }
        });

        ResourceKey<CreativeModeTab> tab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id("blooms"));
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tab, FabricCreativeModeTab.builder()
            .title(Component.translatable("itemGroup.cosyblooms.blooms"))
            .icon(() -> new ItemStack(SEEDS.get(FlowerKind.SUNNY_MARIGOLD)))
            .displayItems((params, output) -> {
                // The tab lists TAB in registration order and shows the watering can full at 16.
                for (Item item : TAB) {
                    ItemStack stack = new ItemStack(item);
                    if (item == WATERING_CAN) {
                        WateringCanItem.setWater(stack, WateringCanItem.CAPACITY);
                    }
                    output.accept(stack);
                }
            })
            .build());
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /** Which colour a blossom item belongs to, if any. */
    public static BloomColor colourOfBlossom(ItemStack stack) {
        for (Map.Entry<BloomColor, Item> entry : BLOSSOMS.entrySet()) {
            if (stack.is(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static Item item(String path, Function<Item.Properties, Item> maker) {
        // Registers the item under the mod namespace and appends it to TAB, which every item
        // registration here goes through.
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(path));
        Item item = Registry.register(BuiltInRegistries.ITEM, key,
            maker.apply(new Item.Properties().setId(key)));
        TAB.add(item);
        return item;
    }

    /**
     * The block is registered first, then a block item with the same id is made through item(), so
     * every block made here also gets a TAB slot.
     */
    private static Block block(String path, Function<BlockBehaviour.Properties, Block> maker, BlockBehaviour.Properties properties) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id(path));
        Block block = Registry.register(BuiltInRegistries.BLOCK, blockKey, maker.apply(properties.setId(blockKey)));
        Item item = item(path, ip -> new BlockItem(block, ip.useBlockDescriptionPrefix()));
        ((BlockItem) item).registerBlocks(Item.BY_BLOCK, item);
        return block;
    }
}
