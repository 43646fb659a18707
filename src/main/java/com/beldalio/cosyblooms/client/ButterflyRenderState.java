/*
 * Carries a butterfly's variant and landed flag from entity to renderer for one frame.
 */
package com.beldalio.cosyblooms.client;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/** The per-frame render snapshot for a butterfly. */
public class ButterflyRenderState extends LivingEntityRenderState {
    public int variant;
    public boolean landed;
}
