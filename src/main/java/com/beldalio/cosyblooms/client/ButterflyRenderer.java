/*
 * Builds the butterfly model from the registered layer, copies variant and landed state from the
 * entity into each frame's snapshot, and turns the variant into a texture id.
 */
package com.beldalio.cosyblooms.client;

import com.beldalio.cosyblooms.Butterfly;
import com.beldalio.cosyblooms.CosyBlooms;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/** Draws butterflies, picking one of six textures by the butterfly's variant. */
public class ButterflyRenderer extends MobRenderer<Butterfly, ButterflyRenderState, ButterflyModel> {

    /**
     * Filled once in the constructor with butterfly_0 to butterfly_5, so an in-range variant
     * equals its texture index.
     */
    private final Identifier[] textures = new Identifier[Butterfly.VARIANTS];

    public ButterflyRenderer(EntityRendererProvider.Context ctx) {
        // The last argument is the shadow radius.
        super(ctx, new ButterflyModel(ctx.bakeLayer(CosyBloomsClient.BUTTERFLY_LAYER)), 0.15F);
        for (int i = 0; i < textures.length; i++) {
            textures[i] = CosyBlooms.id("textures/entity/butterfly_" + i + ".png");
        }
    }

    @Override
    public ButterflyRenderState createRenderState() {
        return new ButterflyRenderState();
    }

    @Override
    public void extractRenderState(Butterfly entity, ButterflyRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.variant = entity.variant();
        state.landed = entity.isLanded();
    }

    @Override
    public Identifier getTextureLocation(ButterflyRenderState state) {
        // floorMod wraps any variant into 0 to 5, so -1 picks texture 5 and 7 picks texture 1.
        return textures[Math.floorMod(state.variant, textures.length)];
    }
}
