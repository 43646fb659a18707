// Stand-in for Minecraft (the host).
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.BlockItemStateProperties;

public final class DataComponents {
    /**
     * This is built without codecs; Minecraft's block_state is persistent and synced.
     */
    public static final DataComponentType<BlockItemStateProperties> BLOCK_STATE = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace("block_state"),
        DataComponentType.<BlockItemStateProperties>builder().build());

    private DataComponents() {}
}
