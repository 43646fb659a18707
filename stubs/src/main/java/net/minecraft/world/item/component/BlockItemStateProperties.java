// Stand-in for Minecraft (the host): block state values an item carries to the block it places.
package net.minecraft.world.item.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockItemStateProperties(Map<String, String> properties) {
    public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());

    public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> property, T value) {
        Map<String, String> copy = new HashMap<>(properties);
        copy.put(property.getName(), property.getName(value));
        return new BlockItemStateProperties(Map.copyOf(copy));
    }

    public BlockState apply(BlockState state) {
        for (Property<?> property : state.getValues().keySet()) state = set(state, property);
        return state;
    }

    private <T extends Comparable<T>> BlockState set(BlockState state, Property<T> property) {
        String name = properties.get(property.getName());
        return name == null ? state : property.getValue(name).map(v -> state.setValue(property, v)).orElse(state);
    }
}
