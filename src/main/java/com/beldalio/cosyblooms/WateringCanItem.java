/*
 * Implements a watering can item that keeps its water count in the CosyBlooms.WATER data component
 * on the stack, from 0 to CAPACITY. Using the can in the air traces the player's view to a water
 * source and fills it through tryFill. Using it on a block calls pour, which wets the 3x3x3 area
 * through Watering.waterArea and uses one unit. The durability bar and the tooltip both show the
 * same stored count.
 */
package com.beldalio.cosyblooms;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A watering can. Use it on water to fill it; use it on a block to water the
 * area around it, one unit of water per pour.
 */
public class WateringCanItem extends Item {
    public static final int CAPACITY = 16;

    public WateringCanItem(Properties properties) {
        super(properties);
    }

    public static int water(ItemStack stack) {
        // A stack with no WATER component yet counts as empty.
        Integer w = stack.get(CosyBlooms.WATER);
        return w == null ? 0 : w;
    }

    public static void setWater(ItemStack stack, int water) {
        // Math.clamp keeps the stored value within 0 to 16, so callers can pass a result of
        // arithmetic directly.
        stack.set(CosyBlooms.WATER, Math.clamp(water, 0, CAPACITY));
    }

    /** Fill with {@code pos} if it holds water and there is room. */
    public static boolean tryFill(Level level, BlockPos pos, ItemStack stack, Player player) {
        // Only the fluid at the given position is checked.
        if (!level.getFluidState(pos).is(FluidTags.WATER)) return false;
        if (water(stack) >= CAPACITY) return false;
        // One fill always tops the can up to 16, whatever its current level.
        setWater(stack, CAPACITY);
        level.playSound(null, pos, SoundEvents.BUCKET_FILL, SoundSource.PLAYERS, 1f, 1.2f);
        if (level instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.SPLASH, pos.getX() + 0.5, pos.getY() + 1.0,
                    pos.getZ() + 0.5, 12, 0.3, 0.1, 0.3, 0.1);
        }
        return true;
    }

    /** One pour out of {@code stack}'s water, wetting whatever wants it. */
    public static boolean pour(Level level, BlockPos pos, ItemStack stack, Player player) {
        // An empty can does nothing, and its water is not reduced.
        if (water(stack) <= 0) return false;
        // The pour uses one unit even when no block in the area needed water.
        Watering.waterArea(level, pos);
        // Creative players don't use up water.
        if (player == null || !player.getAbilities().instabuild)
            setWater(stack, water(stack) - 1);
        level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.PLAYERS, 0.5f, 1.6f);
        return true;
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        ItemStack stack = ctx.getItemInHand();
        // Returns PASS when empty, so the use is not taken by the can.
        if (water(stack) <= 0) return InteractionResult.PASS;
        // Water is only poured and spent on the server. The client returns SUCCESS without
        // changing the stack.
        if (!level.isClientSide()) pour(level, ctx.getClickedPos(), stack, ctx.getPlayer());
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // SOURCE_ONLY lets the trace stop on water source blocks instead of passing through them.
        BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if (hit.getType() != HitResult.Type.BLOCK) return InteractionResult.PASS;
        if (level.isClientSide()) {
            // The client predicts the same water and capacity checks that tryFill makes on the
            // server.
            return level.getFluidState(hit.getBlockPos()).is(FluidTags.WATER) && water(stack) < CAPACITY
                    ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
        return tryFill(level, hit.getBlockPos(), stack, player)
                ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    @Override
    public boolean isBarVisible(ItemStack stack) { return true; }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Scales the count to a bar of 13 units. For example, 8 of 16 gives 6.5, which rounds to
        // 7, and 0 gives 0.
        return Math.round(13f * water(stack) / CAPACITY);
    }

    @Override
    public int getBarColor(ItemStack stack) { return 0x4AA8FF; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag advanced) {
        // Passes the current amount and the capacity as arguments to the translation key.
        tooltip.accept(Component.translatable("item.cosyblooms.watering_can.water",
                water(stack), CAPACITY).withStyle(ChatFormatting.AQUA));
    }
}
