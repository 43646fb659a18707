// Stand-in for Minecraft (the host): fills the built-in registries with the vanilla content the mod meets.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {}

    public static void bootStrap() {
        Blocks.AIR.hashCode();
        Items.SHEARS.hashCode();
    }
}
