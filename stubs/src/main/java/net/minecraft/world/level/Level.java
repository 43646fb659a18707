// Stand-in for Minecraft (the host): a level that keeps block states by position, its weather,
// daylight and light, and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelReader, ScheduledTickAccess {
    public static final int MIN_Y = -64;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final RandomSource random;
    public boolean raining;
    public boolean day = true;
    /** The light at every position, sky and blocks together. */
    public int brightness = 15;

    protected Level(RandomSource random) {
        this.random = random;
    }

    public RandomSource getRandom() {
        return random;
    }

    public boolean isClientSide() {
        return !(this instanceof ServerLevel);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Sets the state, then lets the six neighbours update their shape against it, as the game does. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Unlike the game, this stub ignores the flags, always updates neighbour shapes and always
        // returns true, where the game returns false when the state did not change.
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        for (Direction dir : Direction.values()) {
            BlockPos neighbourPos = pos.relative(dir);
            BlockState neighbour = getBlockState(neighbourPos);
            BlockState updated = neighbour.updateShape(this, this, neighbourPos, dir.getOpposite(), pos, state, random);
            if (!updated.equals(neighbour)) setBlock(neighbourPos, updated, flags);
        }
        return true;
    }

    public void playSound(Entity player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {}

    public boolean isRaining() {
        return raining;
    }

    public boolean isRainingAt(BlockPos pos) {
        // Unlike the game, this stub does not check sky access or whether the biome gets rain
        // rather than snow or nothing.
        return raining && getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()) <= pos.getY();
    }

    public boolean isBrightOutside() {
        return day;
    }

    public int getMaxLocalRawBrightness(BlockPos pos) {
        return brightness;
    }

    /** One above the highest block that stops movement or holds a fluid. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        int height = MIN_Y;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() >= height
                    && (!e.getValue().getCollisionShape(this, p).boxes().isEmpty() || !e.getValue().getFluidState().isEmpty())) {
                height = p.getY() + 1;
            }
        }
        return height;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.isAlive() && box.contains(e.position())).map(type::cast).toList();
    }

    /**
     * The game treats a negative distance as no limit and skips spectators, but this stub does
     * neither.
     */
    public Player getNearestPlayer(Entity from, double distance) {
        Player nearest = null;
        for (Player p : getEntitiesOfClass(Player.class, new AABB(BlockPos.containing(from.getX(), from.getY(), from.getZ())).inflate(distance))) {
            double d = p.position().subtract(from.position()).lengthSqr();
            if (d <= distance * distance && (nearest == null || d < nearest.position().subtract(from.position()).lengthSqr())) {
                nearest = p;
            }
        }
        return nearest;
    }

    public boolean hasNearbyAlivePlayer(double x, double y, double z, double distance) {
        return entities.stream().anyMatch(e -> e instanceof Player && e.isAlive()
            && e.position().subtract(new Vec3(x, y, z)).lengthSqr() <= distance * distance);
    }
}
