// Stand-in for Minecraft (the host).
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
