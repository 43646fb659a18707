/*
 * Client setup that registers block tints and the butterfly renderer. Bloom plants tint from their
 * colour and growth stage, planters from one colour property and bouquets from three, each through
 * a small tint source that reads block state. The butterfly model layer is registered before the
 * renderer factory that bakes it.
 */
package com.beldalio.cosyblooms.client;

import com.beldalio.cosyblooms.BloomColor;
import com.beldalio.cosyblooms.BloomPlantBlock;
import com.beldalio.cosyblooms.BouquetBlock;
import com.beldalio.cosyblooms.Butterfly;
import com.beldalio.cosyblooms.CosyBlooms;
import com.beldalio.cosyblooms.PlanterBlock;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CosyBloomsClient implements ClientModInitializer {

    /** Baked layer for the butterfly body model, assembled by {@link ButterflyModel#createLayer()}. */
    public static final ModelLayerLocation BUTTERFLY_LAYER =
            new ModelLayerLocation(CosyBlooms.id("butterfly"), "main");

    @Override
    public void onInitializeClient() {
        // Plants tint with their bloom colour; rainbow plants use the pink tint until stage 3.
        BlockTintSource plant = new BlockTintSource() {
            @Override
            public int color(BlockState state) {
                BloomColor bloom = state.getValue(BloomPlantBlock.COLOR);
                // A rainbow plant at stage 2 takes pink's tint, so only at stage 3 does it keep
                // the rainbow tint.
                if (bloom == BloomColor.RAINBOW && state.getValue(BloomPlantBlock.STAGE) != BloomPlantBlock.BLOOM) {
                    bloom = BloomColor.PINK; // rainbow plants show pink until fully grown
                }
                return bloom.tint();
            }

            @Override
            public Set<Property<?>> relevantProperties() {
                // STAGE is listed with COLOR because the rainbow case makes the tint depend on it.
                return Set.of(BloomPlantBlock.COLOR, BloomPlantBlock.STAGE);
            }
        };
        // Applies the plant source to every block held in the PLANTS map.
        BlockColorRegistry.register(List.of(plant), CosyBlooms.PLANTS.values().toArray(Block[]::new));

        // Planters tint by their single colour; bouquets tint each of their three flower slots.
        BlockColorRegistry.register(List.of(slot(PlanterBlock.COLOR)),
                CosyBlooms.WINDOW_BOX, CosyBlooms.HANGING_BASKET, CosyBlooms.BIG_POT);
        // Sources are given in slot order, first C1, then C2, then C3.
        BlockColorRegistry.register(
                List.of(slot(BouquetBlock.C1), slot(BouquetBlock.C2), slot(BouquetBlock.C3)),
                CosyBlooms.BOUQUET);

        // Must come before the renderer is built, since the renderer's constructor bakes this
        // layer.
        ModelLayerRegistry.registerModelLayer(BUTTERFLY_LAYER, ButterflyModel::createLayer);
        // The typed local fixes the generic target of the constructor reference.
        EntityRendererProvider<Butterfly> butterflyFactory = ButterflyRenderer::new;
        Registry.register(BuiltInClientRegistries.ENTITY_RENDERER, CosyBlooms.id("butterfly"),
                butterflyFactory);
    }

    /**
     * Builds a tint source that reads just one colour property, used for planters and for each
     * bouquet slot.
     */
    private static BlockTintSource slot(EnumProperty<BloomColor> prop) {
        return new BlockTintSource() {
            @Override
            public int color(BlockState state) {
                return state.getValue(prop).tint();
            }

            @Override
            public Set<Property<?>> relevantProperties() {
                return Set.of(prop);
            }
        };
    }
}
