/*
 * Launches the mod and checks its client side: the tints reported for bloom and bouquet blocks,
 * and the butterfly renderer's texture and wing pose. bloom builds a state from one registered
 * plant block with a chosen colour and stage. tint asks that block's first tint source. wing poses
 * the renderer's one shared model for a frame and reads the left wing's roll, so the flight test
 * can compare two moments of one tick.
 */
package com.beldalio.cosyblooms.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.beldalio.cosyblooms.BloomColor;
import com.beldalio.cosyblooms.BloomPlantBlock;
import com.beldalio.cosyblooms.BouquetBlock;
import com.beldalio.cosyblooms.Butterfly;
import com.beldalio.cosyblooms.CosyBlooms;

import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

class ClientTest {
    /**
     * The first plant in PLANTS iteration is used, so launch must have filled that map before this
     * is called.
     */
    static BlockState bloom(BloomColor colour, int stage) {
        return CosyBlooms.PLANTS.values().iterator().next().defaultBlockState()
            .setValue(BloomPlantBlock.COLOR, colour).setValue(BloomPlantBlock.STAGE, stage);
    }

    static int tint(BlockState state) {
        // A block with no registered source gets an empty list, and getFirst then throws.
        return BlockColorRegistry.getTintSources(state.getBlock()).getFirst().color(state);
    }

    @Test
    void blocksTintByColour() throws Exception {
        FabricLoaderImpl.launch();
        assertEquals(BloomColor.GLOW.tint(), tint(bloom(BloomColor.GLOW, 3)));
        // A rainbow bloom at stage 2 is expected to show pink's tint, not rainbow's.
        assertEquals(BloomColor.PINK.tint(), tint(bloom(BloomColor.RAINBOW, 2)));

        BlockState bouquet = CosyBlooms.BOUQUET.defaultBlockState().setValue(BouquetBlock.C1, BloomColor.GLOW)
            .setValue(BouquetBlock.C2, BloomColor.RAINBOW).setValue(BouquetBlock.C3, BloomColor.YELLOW);
        // The bouquet has one tint source per colour slot, in slot order C1, C2, C3.
        assertEquals(List.of(BloomColor.GLOW.tint(), BloomColor.RAINBOW.tint(), BloomColor.YELLOW.tint()),
            BlockColorRegistry.getTintSources(CosyBlooms.BOUQUET).stream().map(s -> s.color(bouquet)).toList());
    }

    @Test
    void butterflyWingsBeatOnlyInFlight() throws Exception {
        FabricLoaderImpl.launch();
        var renderer = (ButterflyRenderer) BuiltInClientRegistries.ENTITY_RENDERER
            .getValue(CosyBlooms.id("butterfly")).create(new EntityRendererProvider.Context());
        ServerLevel level = new ServerLevel(RandomSource.create(1));
        // A 13 by 13 square of dirt with grown pink blooms on top, centred under the butterfly,
        // gives it somewhere to land.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.DIRT.defaultBlockState(), 3);
                level.setBlock(new BlockPos(x, 1, z), bloom(BloomColor.PINK, 3), 3);
            }
        }
        Butterfly b = CosyBlooms.BUTTERFLY.create(level, null);
        b.setPos(0.5, 2.3, 0.5);
        level.addFreshEntity(b);
        b.setVariant(3);
        assertEquals("cosyblooms:textures/entity/butterfly_3.png",
            renderer.getTextureLocation(renderer.createRenderState(b, 0)).toString());
        // The texture file must also exist on the classpath, not only its id.
        assertNotNull(getClass().getResource("/assets/cosyblooms/textures/entity/butterfly_3.png"));

        // While flying, the wing angle differs between partial ticks 0 and 1 of the same tick.
        assertNotEquals(wing(renderer, b, 0), wing(renderer, b, 1));
        // At most 3000 ticks, stopping as soon as it lands; the next assertion fails if it never
        // does.
        for (int i = 0; i < 3000 && !b.isLanded(); i++) level.tickEntities();
        assertTrue(b.isLanded());
        assertEquals(wing(renderer, b, 0), wing(renderer, b, 1));
    }

    static float wing(ButterflyRenderer renderer, Butterfly b, float partialTick) {
        // The returned state is unused: the call matters for posing the shared model, which is
        // read next.
        renderer.createRenderState(b, partialTick);
        return renderer.getModel().root().getChild("left_wing").zRot;
    }
}
