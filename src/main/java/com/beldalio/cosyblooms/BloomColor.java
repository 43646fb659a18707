/*
 * Defines the nineteen bloom colours as a serialisable enum, each with a tint and an optional dye,
 * and breeds child colours from two parents. mix first rolls for a rare result, then applies the
 * inheritance rule for rare parents, then looks up the ordered pair table in both directions, and
 * finally falls back to nearest. nearest blends the two tints and snaps the blend to the closest
 * remaining regular colour. Rarity comes only from a null dye, so isRare, the RARE array and
 * nearest's exclusions all hinge on that field.
 */
package com.beldalio.cosyblooms;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.DyeColor;

/**
 * The 19 bloom colours: one for each of the 16 dyes, plus three rare colours without a dye.
 * Drives the blockstate {@code color} property and the {@link #mix} breeding table.
 */
public enum BloomColor implements StringRepresentable {
    WHITE("white", 0xf4f1ea, DyeColor.WHITE),
    ORANGE("orange", 0xff9a2e, DyeColor.ORANGE),
    MAGENTA("magenta", 0xe051c8, DyeColor.MAGENTA),
    LIGHT_BLUE("light_blue", 0x82c8ff, DyeColor.LIGHT_BLUE),
    YELLOW("yellow", 0xffde3a, DyeColor.YELLOW),
    LIME("lime", 0x9be84c, DyeColor.LIME),
    PINK("pink", 0xff9cc8, DyeColor.PINK),
    GRAY("gray", 0x8a8a96, DyeColor.GRAY),
    LIGHT_GRAY("light_gray", 0xc8c8d2, DyeColor.LIGHT_GRAY),
    CYAN("cyan", 0x3cc8c8, DyeColor.CYAN),
    PURPLE("purple", 0xa45ce6, DyeColor.PURPLE),
    BLUE("blue", 0x4a6cf0, DyeColor.BLUE),
    BROWN("brown", 0x9a5a32, DyeColor.BROWN),
    GREEN("green", 0x4fa03c, DyeColor.GREEN),
    RED("red", 0xf0343c, DyeColor.RED),
    BLACK("black", 0x3a2e44, DyeColor.BLACK),
    // The three rare colours; they have no matching dye.
    RAINBOW("rainbow", 0xffffff, null),
    GLOW("glow", 0xc8ffe6, null),
    GOLDEN("golden", 0xffd23a, null);

    /**
     * mix picks from this array by uniform index, so in the general rare roll each rare colour has
     * equal odds.
     */
    public static final BloomColor[] RARE = {RAINBOW, GLOW, GOLDEN};

    private final String name;
    /** A representative tint for this colour. */
    public final int rgb;
    /** The dye it corresponds to, or null for rare colours. */
    public final DyeColor dye;

    BloomColor(String name, int rgb, DyeColor dye) {
        this.name = name;
        this.rgb = rgb;
        this.dye = dye;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    /**
     * Rarity is read from the missing dye alone, so a new constant with a null dye is treated as
     * rare by mix and skipped by nearest.
     */
    public boolean isRare() {
        return dye == null;
    }

    /** Opaque ARGB tint; rainbow tints as plain white. */
    public int tint() {
        // The OR sets the alpha byte to 255, so callers always get a fully opaque ARGB value.
        return (this == RAINBOW ? 0xffffff : rgb) | 0xff000000;
    }

    /**
     * Linear scan over serialized names; an unknown name returns null.
     */
    public static BloomColor byName(String name) {
        for (BloomColor c : values()) {
            if (c.name.equals(name)) return c;
        }
        return null;
    }

    /**
     * Breed a child colour from two parents. With a 12% chance the child is one of the rare colours;
     * otherwise two regular parents follow a small mixing table, falling back to the nearest blended
     * shade, and a rare parent passes on its colour a third of the time.
     */
    public static BloomColor mix(BloomColor a, BloomColor b, RandomSource random) {
        // nextInt(100) below 12 accepts 12 of 100 values. With a yellow or orange parent, golden
        // comes out 0.12 × (1/2 + 1/2 × 1/3) = 8% of the time; otherwise it comes out 4% of the
        // time.
        if (random.nextInt(100) < 12) {
            // A yellow or orange parent makes golden the result half of the time.
            if ((a == YELLOW || b == YELLOW || a == ORANGE || b == ORANGE) && random.nextBoolean())
                return GOLDEN;
            return RARE[random.nextInt(RARE.length)];
        }
        if (a.isRare() || b.isRare()) {
            // The rare parent's colour is passed on a third of the time, the other parent's otherwise.
            return random.nextInt(3) == 0 ? (a.isRare() ? a : b) : (a.isRare() ? b : a);
        }
        BloomColor pref = table(a, b);
        // The table is keyed by ordered pair, so the swapped lookup catches pairs like WHITE with
        // RED, which only match as RED with WHITE and give PINK.
        if (pref == null) pref = table(b, a);
        // A table result equal to either parent is not used; the blend fallback runs instead.
        if (pref != null && pref != a && pref != b) return pref;
        return nearest(a, b);
    }

    private static BloomColor table(BloomColor a, BloomColor b) {
        return switch (a) {
            case RED -> switch (b) { case WHITE -> PINK; case YELLOW -> ORANGE; case PINK -> MAGENTA; case BLUE -> PURPLE; case GREEN -> BROWN; default -> null; };
            case ORANGE -> b == WHITE ? PINK : b == BLUE ? BROWN : null;
            case YELLOW -> b == WHITE ? LIGHT_GRAY : b == GREEN ? LIME : null;
            case BLUE -> switch (b) { case WHITE -> LIGHT_BLUE; case YELLOW -> GREEN; case PINK -> PURPLE; case GREEN -> CYAN; default -> null; };
            case LIGHT_BLUE -> b == YELLOW ? LIME : b == PINK ? PURPLE : null;
            case GREEN -> b == WHITE ? LIME : null;
            case PURPLE -> b == PINK ? MAGENTA : b == WHITE ? LIGHT_GRAY : null;
            case GRAY -> b == WHITE ? LIGHT_GRAY : null;
            case BLACK -> b == WHITE ? GRAY : null;
            default -> null;
        };
    }

    /** Midpoint blend, snapped to the closest shade that is neither rare nor one of the parents. */
    private static BloomColor nearest(BloomColor a, BloomColor b) {
        // Each channel is averaged separately with integer division. For WHITE and BLACK this
        // gives red (244 + 58) / 2 = 151, green 143 and blue 151.
        int r = (((a.rgb >> 16) & 255) + ((b.rgb >> 16) & 255)) / 2;
        int g = (((a.rgb >> 8) & 255) + ((b.rgb >> 8) & 255)) / 2;
        int bl = ((a.rgb & 255) + (b.rgb & 255)) / 2;
        // best starts at a only as a placeholder: at least fourteen regular colours remain after
        // excluding two parents, and every distance is below Integer.MAX_VALUE, so the loop always
        // replaces it.
        BloomColor best = a;
        int bestD = Integer.MAX_VALUE;
        // Squared distance picks the closest allowed colour; for the WHITE and BLACK blend GRAY
        // wins with 13² + 5² + 1² = 195. On a tie the earlier constant is kept, since only a
        // strictly smaller distance replaces best.
        for (BloomColor c : values()) {
            if (c.isRare() || c == a || c == b) continue;
            int dr = ((c.rgb >> 16) & 255) - r, dg = ((c.rgb >> 8) & 255) - g, db = (c.rgb & 255) - bl;
            int d = dr * dr + dg * dg + db * db;
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }
}
