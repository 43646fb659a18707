// Stand-in for Minecraft (the host): a source of random numbers.
package net.minecraft.util;

import java.util.Random;

/**
 * Declares only five of the game's methods, so nextGaussian and forking are absent.
 */
public interface RandomSource {
    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    boolean nextBoolean();
    long nextLong();

    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public boolean nextBoolean() { return random.nextBoolean(); }
            public long nextLong() { return random.nextLong(); }
        };
    }
}
