// Stand-in for Minecraft's client start (the host): launches the mod as Fabric loader does and
// prints each creative tab, its title and then its items in order.
package net.minecraft.client.main;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        FabricLoaderImpl.launch();
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) {
            System.out.println(tab.getDisplayName().getString());
            for (ItemStack stack : tab.getDisplayItems()) System.out.println("  " + stack);
        }
    }
}
