// Stand-in for Minecraft (the host): what a renderer reads of an entity in one frame.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
    public float ageInTicks;
}
