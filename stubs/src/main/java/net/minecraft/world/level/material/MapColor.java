// Stand-in for Minecraft (the host): map colours; no map is drawn here.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor PLANT = new MapColor(), DIRT = new MapColor(), TERRACOTTA_ORANGE = new MapColor();

    private MapColor() {}
}
