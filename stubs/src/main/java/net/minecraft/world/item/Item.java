// Stand-in for Minecraft (the host): an item type, with what it does when used.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    final int maxStackSize;
    final int maxDamage;

    public Item(Properties properties) {
        components = properties.components;
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * Unlike the game, where the bar shows on a damaged item and its width and colour follow the
     * durability left, this stub never shows it and gives full width 13 and white.
     */
    public boolean isBarVisible(ItemStack stack) {
        return false;
    }

    public int getBarWidth(ItemStack stack) {
        return 13;
    }

    public int getBarColor(ItemStack stack) {
        return 0xFFFFFF;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {}

    /**
     * Traces the player's view, 5 blocks from the eyes, to the first block with a shape there, or
     * to the first fluid that the fluid mode stops at.
     */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluidMode) {
        // Unlike the game, which casts one ray from the eye position out to the player's block
        // interaction range, this stub steps 0.01 at a time from a fixed 1.62 above the feet, up
        // to 5 blocks.
        Vec3 eye = player.position().add(0, 1.62, 0), look = player.getLookAngle();
        BlockPos last = BlockPos.containing(eye.x, eye.y, eye.z);
        for (double d = 0; d <= 5; d += 0.01) {
            Vec3 p = eye.add(look.scale(d));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            BlockState state = level.getBlockState(pos);
            FluidState fluid = state.getFluidState();
            boolean hit = fluidMode == ClipContext.Fluid.ANY ? !fluid.isEmpty() : fluidMode == ClipContext.Fluid.SOURCE_ONLY && fluid.isSource();
            Vec3 inBlock = p.subtract(new Vec3(pos.getX(), pos.getY(), pos.getZ()));
            for (AABB box : state.getShape(level, pos).boxes()) hit |= !state.isAir() && fluid.isEmpty() && box.contains(inBlock);
            if (hit) {
                Direction face = Direction.UP;
                for (Direction dir : Direction.values()) if (pos.relative(dir).equals(last)) face = dir;
                return new BlockHitResult(p, face, pos, false);
            }
            last = pos;
        }
        return BlockHitResult.miss(eye.add(look.scale(5)), Direction.UP, last);
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private int maxStackSize = 64;
        private int maxDamage;

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties durability(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        // Names and descriptions are not shown by this stand-in.
        public Properties setId(ResourceKey<Item> id) { return this; }
        public Properties useItemDescriptionPrefix() { return this; }
        public Properties useBlockDescriptionPrefix() { return this; }
    }
}
