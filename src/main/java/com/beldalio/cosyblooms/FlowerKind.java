/*
 * Defines the mod's flower species and, for each one, its id, height and the palette of bloom
 * colours it can take. Planters and other code pick a random colour for a species from its palette
 * with randomSeedColor, and byId looks a species up by its id.
 */
package com.beldalio.cosyblooms;

import net.minecraft.util.RandomSource;

/**
 * The flower species the mod adds. Each carries its id, its height and the
 * colours it can bloom in.
 */
public enum FlowerKind {
    /**
     * Each constant takes its id, its height and then its palette colours. The species order sets
     * each ordinal, and planter plant values are built from those ordinals, so reordering the
     * constants changes what existing plant values mean.
     */
    TEACUP_TULIP("teacup_tulip", 12, BloomColor.RED, BloomColor.PINK, BloomColor.YELLOW, BloomColor.WHITE, BloomColor.PURPLE),
    BUTTON_DAISY("button_daisy", 10, BloomColor.WHITE, BloomColor.PINK, BloomColor.YELLOW),
    SUNBEAM_GIANT("sunbeam_giant", 16, BloomColor.YELLOW, BloomColor.ORANGE),
    LULLABY_LAVENDER("lullaby_lavender", 13, BloomColor.PURPLE, BloomColor.MAGENTA, BloomColor.WHITE),
    RUBY_ROSEBUSH("ruby_rosebush", 14, BloomColor.RED, BloomColor.PINK, BloomColor.WHITE, BloomColor.YELLOW),
    PUFFLE_POPPY("puffle_poppy", 12, BloomColor.RED, BloomColor.ORANGE, BloomColor.WHITE),
    MOONBELL("moonbell", 12, BloomColor.BLUE, BloomColor.LIGHT_BLUE, BloomColor.WHITE),
    HULA_HIBISCUS("hula_hibiscus", 14, BloomColor.RED, BloomColor.PINK, BloomColor.ORANGE, BloomColor.YELLOW),
    STARDUST_COSMOS("stardust_cosmos", 14, BloomColor.PINK, BloomColor.MAGENTA, BloomColor.WHITE, BloomColor.BROWN),
    PEEKABOO_PANSY("peekaboo_pansy", 8, BloomColor.PURPLE, BloomColor.YELLOW, BloomColor.BLUE, BloomColor.BLACK),
    LANTERN_LILY("lantern_lily", 16, BloomColor.WHITE, BloomColor.ORANGE, BloomColor.PINK),
    SUNNY_MARIGOLD("sunny_marigold", 10, BloomColor.ORANGE, BloomColor.YELLOW, BloomColor.RED),
    COTTON_PUFFBALL("cotton_puffball", 15, BloomColor.PURPLE, BloomColor.WHITE, BloomColor.LIGHT_GRAY, BloomColor.GRAY),
    TWINKLE_STARFLOWER("twinkle_starflower", 9, BloomColor.LIGHT_BLUE, BloomColor.CYAN, BloomColor.WHITE),
    DRAGON_SNAPS("dragon_snaps", 14, BloomColor.RED, BloomColor.YELLOW, BloomColor.LIME, BloomColor.GREEN);

    public final String id;
    public final int height;
    /**
     * Holds at least one colour for every constant, so randomSeedColor always has something to
     * pick from.
     */
    public final BloomColor[] palette;

    FlowerKind(String id, int height, BloomColor... palette) {
        this.id = id;
        this.height = height;
        this.palette = palette;
    }

    /**
     * Each palette entry has an equal chance. For example, SUNBEAM_GIANT picks YELLOW or ORANGE,
     * each half the time.
     */
    public BloomColor randomSeedColor(RandomSource random) {
        return palette[random.nextInt(palette.length)];
    }

    /** The species with the given id, or null if none matches. */
    public static FlowerKind byId(String id) {
        // This is a linear scan over all constants with exact, case-sensitive matching. A null id
        // matches nothing, because equals is called on the species id.
        for (FlowerKind k : values()) {
            if (k.id.equals(id)) return k;
        }
        return null;
    }
}
