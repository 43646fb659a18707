// Stand-in for Minecraft (the host): a block type, with its states and its registered item.
package net.minecraft.world.level.block;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_ALL = 3;

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        stateDefinition = builder.create();
        defaultState = stateDefinition.any();
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        return defaultBlockState();
    }

    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }

    public Optional<ResourceKey<LootTable>> getLootTable() {
        return Optional.ofNullable(properties.id)
            .map(id -> ResourceKey.create(Registries.LOOT_TABLE, id.location().withPrefix("blocks/")));
    }

    /** A box in sixteenths of a block. */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    /** Whether the block's face towards dir covers the middle of that face, where a lantern or basket hangs. */
    public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction dir) {
        for (AABB box : level.getBlockState(pos).getCollisionShape(level, pos).boxes()) {
            // Only the up and down faces are tested here, so a side face never gives support,
            // unlike the game, which checks any face.
            boolean onFace = dir == Direction.DOWN ? box.minY() == 0 : dir == Direction.UP && box.maxY() == 1;
            if (onFace && box.minX() <= 7 / 16.0 && box.maxX() >= 9 / 16.0 && box.minZ() <= 7 / 16.0 && box.maxZ() >= 9 / 16.0) {
                return true;
            }
        }
        return false;
    }

    /** Drops the stack as an item entity at the middle of the block. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!level.isClientSide() && !stack.isEmpty()) {
            // The game scatters the drop slightly around the middle, adds a pickup delay and heeds
            // the block-drops rule; this stub does none of these.
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
        }
    }
}
