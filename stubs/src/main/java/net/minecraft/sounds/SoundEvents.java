// Stand-in for Minecraft (the host): sound kinds; no sound plays here.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvents AMETHYST_BLOCK_CHIME = new SoundEvents(), SHEEP_SHEAR = new SoundEvents(),
        SWEET_BERRY_BUSH_PICK_BERRIES = new SoundEvents(), CROP_PLANTED = new SoundEvents(),
        BUCKET_FILL = new SoundEvents(), BUCKET_EMPTY = new SoundEvents();

    private SoundEvents() {}

    public SoundEvents value() {
        return this;
    }
}
