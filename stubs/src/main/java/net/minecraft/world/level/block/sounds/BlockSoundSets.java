// Stand-in for Minecraft (the host): block sound sets; no sound plays here.
package net.minecraft.world.level.block.sounds;

public final class BlockSoundSets {
    public static final BlockSoundSets CROP = new BlockSoundSets(), WOOD = new BlockSoundSets(),
        BAMBOO_WOOD = new BlockSoundSets(), DECORATED_POT = new BlockSoundSets(), GLASS = new BlockSoundSets();

    private BlockSoundSets() {}
}
