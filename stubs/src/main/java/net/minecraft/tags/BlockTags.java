// Stand-in for Minecraft (the host).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/**
 * One tag only; the game has many.
 */
public final class BlockTags {
    public static final TagKey<Block> SMALL_FLOWERS = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("small_flowers"));

    private BlockTags() {}
}
