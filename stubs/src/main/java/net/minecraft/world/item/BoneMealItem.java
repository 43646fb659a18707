// Stand-in for Minecraft (the host): bone meal, applied as the game does.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BonemealableBlock target)
                || !target.isValidBonemealTarget(level, pos, state, BonemealSource.BONE_MEAL)) {
            // Unlike the game, this stub grows no plants on a water-covered block and shows no
            // particles.
            return InteractionResult.PASS;
        }
        if (level instanceof ServerLevel server) {
            if (target.isBonemealSuccess(level, level.getRandom(), pos, state, BonemealSource.BONE_MEAL)) {
                target.performBonemeal(server, level.getRandom(), pos, state, BonemealSource.BONE_MEAL);
            }
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS;
    }
}
