/*
 * Sets a game test up step by step. level runs the loader's launch, which does work only on its
 * first call, and then makes a server level. player puts a holder of the given stack into that
 * level, so it needs a level first. click sends a main-hand use at the centre of one block face.
 * Script stands in for the random source so a test can fix each roll.
 */
package com.beldalio.cosyblooms;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Test helpers: the mod launched as the start does, a level, a player, and a click as the game makes it. */
final class World {
    private World() {}

    static ServerLevel level(RandomSource random) {
        try {
            // A failed launch is rethrown unchecked, so callers need no throws clause.
            FabricLoaderImpl.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new ServerLevel(random);
    }

    static ServerLevel level() {
        // A fixed seed makes every run roll the same.
        return level(RandomSource.create(42));
    }

    static Player player(ServerLevel level, ItemStack held) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        return player;
    }

    static InteractionResult click(Player player, BlockPos pos, Direction face) {
        // The hit point is the block's centre, so pos (2, 0, -1) gives (2.5, 0.5, -0.5); false
        // marks the hit as not inside the block.
        return player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false));
    }

    /** Gives the queued answers in turn, for a roll whose outcome a test fixes; nextLong stays free. */
    static final class Script implements RandomSource {
        private final Deque<Number> answers = new ArrayDeque<>();

        Script(Number... answers) {
            // The first argument is popped first; List.of rejects a null answer.
            this.answers.addAll(java.util.List.of(answers));
        }

        /**
         * The bound is never applied, so each queued number must already lie in range, and an
         * empty queue throws.
         */
        public int nextInt(int bound) { return answers.pop().intValue(); }
        public float nextFloat() { return answers.pop().floatValue(); }
        public double nextDouble() { return answers.pop().doubleValue(); }
        /**
         * Any nonzero int counts as true, and 0.7 truncates to 0, so it gives false.
         */
        public boolean nextBoolean() { return answers.pop().intValue() != 0; }
        public long nextLong() { return 0; }
    }
}
