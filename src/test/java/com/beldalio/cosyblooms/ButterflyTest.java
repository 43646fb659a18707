/*
 * Tests butterfly spawning, landing and lift-off, fleeing, damage, saving and the bee hook, mostly
 * on a field of stage-3 blooms. spawn calls trySpawnNear with a fixed seed and takes the first
 * butterfly found, land ticks entities until it has landed, and butterflies searches a wide box
 * around CENTRE. Spawning is refused at night, in rain and with the player 40 blocks off, and
 * repeated tries stop at MAX_NEARBY. The bee test calls the mixin handler by reflection and reads
 * whether it cancelled the callback.
 */
package com.beldalio.cosyblooms;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.beldalio.cosyblooms.mixin.BeeMixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

class ButterflyTest {
    static final BlockPos CENTRE = new BlockPos(0, 65, 0);

    /**
     * Uses the first FlowerKind; stage 3 is the stage the landing and bee tests treat as a bloom.
     */
    static BlockState bloom(int stage) {
        return CosyBlooms.PLANTS.get(FlowerKind.values()[0]).defaultBlockState().setValue(BloomPlantBlock.STAGE, stage);
    }

    /** Blooms on dirt, a player by. */
    static ServerLevel field() {
        // Fills a 13 by 13 square, x and z from -6 to 6, with dirt at y 64 and a stage-3 bloom at
        // y 65, so CENTRE sits on a bloom.
        ServerLevel level = World.level();
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                level.setBlock(new BlockPos(x, 64, z), Blocks.DIRT.defaultBlockState(), 3);
                level.setBlock(new BlockPos(x, 65, z), bloom(3), 3);
            }
        }
        // The player stands off the field at 10, 65, 10; tests that need it nearer or farther
        // fetch it as the first entity and move it.
        World.player(level, ItemStack.EMPTY).setPos(10, 65, 10);
        return level;
    }

    static List<Butterfly> butterflies(ServerLevel level) {
        // The one-block box around CENTRE grows by 64 on each side, covering the whole field and
        // well beyond.
        return level.getEntitiesOfClass(Butterfly.class, new AABB(CENTRE).inflate(64));
    }

    static Butterfly spawn(ServerLevel level) {
        // A fixed seed of 1 makes the spawn repeatable, which the exact position check depends on.
        Butterfly.trySpawnNear(level, CENTRE, RandomSource.create(1));
        // getFirst throws when nothing spawned, so the test fails here in that case.
        return butterflies(level).getFirst();
    }

    static Butterfly land(ServerLevel level, Butterfly b) {
        // At most 3000 ticks, stopping as soon as the butterfly lands; the assert catches one that
        // never does.
        for (int i = 0; i < 3000 && !b.isLanded(); i++) level.tickEntities();
        assertTrue(b.isLanded());
        return b;
    }

    @Test
    void spawnsOverBloomsLandsOnOneAndLiftsOffWhenItIsPicked() {
        ServerLevel level = field();
        Butterfly b = spawn(level);
        // It appears over the centre of the block at x and z 0.5, at y 66.3, 1.3 above the bloom
        // layer at y 65.
        assertArrayEquals(new double[] {.5, 66.3, .5}, new double[] {b.getX(), b.getY(), b.getZ()}, 1e-9);
        assertTrue(b.variant() >= 0 && b.variant() < Butterfly.VARIANTS);

        land(level, b);
        // containing floors the position to the block the butterfly rests in, which must be a
        // stage-3 bloom.
        BlockPos on = BlockPos.containing(b.getX(), b.getY(), b.getZ());
        assertEquals(3, level.getBlockState(on).getValue(BloomPlantBlock.STAGE));

        // Turning the bloom back into a bud makes the butterfly lift off on the next tick.
        level.setBlock(on, bloom(BloomPlantBlock.BUD), 3);
        level.tickEntities();
        assertFalse(b.isLanded());
    }

    @Test
    void noSpawnAtNightInRainAloneOrInACrowd() {
        ServerLevel level = field();
        // field adds the player before any butterfly, so it is the first entity.
        Player player = (Player) level.getAllEntities().getFirst();
        // One random source is shared by all the later tries in this test.
        RandomSource r = RandomSource.create(1);
        level.day = false;
        Butterfly.trySpawnNear(level, CENTRE, r);
        level.day = true;
        level.raining = true;
        Butterfly.trySpawnNear(level, CENTRE, r);
        level.raining = false;
        // With the player 40 blocks east, this third try is refused too, so all three refusals
        // leave zero butterflies.
        player.setPos(40, 65, 0);
        Butterfly.trySpawnNear(level, CENTRE, r);
        assertEquals(0, butterflies(level).size());

        // At 31 blocks the player is near enough; five tries stop at MAX_NEARBY.
        player.setPos(0, 65, 31);
        for (int i = 0; i < 5; i++) Butterfly.trySpawnNear(level, CENTRE, r);
        assertEquals(Butterfly.MAX_NEARBY, butterflies(level).size());
    }

    @Test
    void aPlayerMovingCloseMakesALandedOneFlee() {
        ServerLevel level = field();
        Player player = (Player) level.getAllEntities().getFirst();
        Butterfly b = land(level, spawn(level));
        // Standing still one block away leaves the butterfly landed.
        player.setPos(b.position().add(1, 0, 0));
        level.tickEntities();
        assertTrue(b.isLanded());
        // A walking player's client reports its steps; its server-side velocity stays zero.
        player.setKnownMovement(new Vec3(0.07, 0, 0));
        // Reported movement of 0.07 blocks per tick is enough to make it flee.
        level.tickEntities();
        assertFalse(b.isLanded());
    }

    @Test
    void onlyDamageBypassingInvulnerabilityHurts() {
        ServerLevel level = World.level();
        Butterfly b = CosyBlooms.BUTTERFLY.create(level, null);
        level.addFreshEntity(b);
        // Generic damage from a player is refused and health stays at 2.
        assertFalse(b.hurtServer(level, new DamageSource(DamageTypes.GENERIC, World.player(level, ItemStack.EMPTY)), 5));
        assertEquals(2.0f, b.getHealth());
        // GENERIC_KILL with no source entity goes through and kills it.
        assertTrue(b.hurtServer(level, new DamageSource(DamageTypes.GENERIC_KILL, null), 5));
        assertFalse(b.isAlive());
    }

    @Test
    void saveKeepsTheVariantAndLoadClampsIt() {
        ServerLevel level = World.level();
        Butterfly b = CosyBlooms.BUTTERFLY.create(level, null);
        // Variant 4 must survive a save and load round trip.
        b.setVariant(4);
        var out = new ValueOutput();
        b.saveWithoutId(out);
        var loaded = CosyBlooms.BUTTERFLY.create(level, null);
        loaded.load(new ValueInput(out.values));
        assertEquals(4, loaded.variant());
        // A stored 9 is clamped down to 5.
        loaded.load(new ValueInput(Map.of("Variant", 9)));
        assertEquals(5, loaded.variant());
        // With no Variant key at all, the variant loads as 0.
        loaded.load(new ValueInput(Map.of()));
        assertEquals(0, loaded.variant());
    }

    @Test
    void beesIgnoreBloomsUntilStageThree() throws Exception {
        World.level();
        // The handler is found by name and parameter types, and setAccessible lets the test call
        // it even when it is not public; invoking it with a null target needs it to be static.
        var handler = BeeMixin.class.getDeclaredMethod("cosyblooms$onlyBlooms",
            BlockState.class, CallbackInfoReturnable.class);
        handler.setAccessible(true);
        Identifier poppy = Identifier.withDefaultNamespace("poppy");
        List<Boolean> answers = new ArrayList<>();
        for (BlockState state : List.of(bloom(2), bloom(3), BuiltInRegistries.BLOCK.getValue(poppy).defaultBlockState())) {
            // Each state gets a fresh callback whose default answer is true.
            var cir = new CallbackInfoReturnable<Boolean>("attractsBees", true);
            handler.invoke(null, state, cir);
            // A cancelled callback records its return value; an untouched one records null.
            answers.add(cir.isCancelled() ? cir.getReturnValue() : null);
        }
        // Stage 2 is forced to false, while the stage-3 bloom and the vanilla poppy are left
        // alone.
        assertEquals(Arrays.asList(false, null, null), answers);
    }
}
