// Stand-in for Minecraft (the host): particle kinds; particles are not drawn here.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleTypes HAPPY_VILLAGER = new ParticleTypes(), END_ROD = new ParticleTypes(),
        WAX_ON = new ParticleTypes(), SPLASH = new ParticleTypes(), FALLING_WATER = new ParticleTypes();

    private ParticleTypes() {}
}
