// Stand-in for Minecraft (the host): a kind of damage, known by its key.
package net.minecraft.world.damagesource;

public record DamageType() {}
