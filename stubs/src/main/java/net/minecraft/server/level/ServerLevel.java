// Stand-in for Minecraft (the host): the server's level, which ticks blocks and entities.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(RandomSource random) {
        super(random);
    }

    /** Particles are not drawn here. */
    public int sendParticles(ParticleTypes type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        return count;
    }

    /** A random tick of the block at pos, with the level's random source. */
    public void randomTick(BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
    }

    /** One game tick of every entity; removed ones leave the level. */
    public void tickEntities() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isAlive()) entity.tick();
        }
        entities.removeIf(e -> !e.isAlive());
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }
}
