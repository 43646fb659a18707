// Stand-in for Minecraft (the host): networking stays inert here.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {}
