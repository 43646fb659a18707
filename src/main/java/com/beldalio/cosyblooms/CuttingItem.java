/*
 * An item that plants a young bloom of its FlowerKind on the top face of a clicked block, carrying
 * a colour in the BLOCK_STATE component. stack builds a coloured cutting, colour reads the colour
 * back with a fallback, useOn plants it using that colour, and appendHoverText shows the colour's
 * name.
 */
package com.beldalio.cosyblooms;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A cutting from a bloom: {@link #useOn planting} it on top of a block re-roots it as a young
 * plant of the same colour.
 */
public class CuttingItem extends Item {

    /**
     * Each CuttingItem is bound to one kind, and one is registered per FlowerKind.
     */
    private final FlowerKind kind;

    public CuttingItem(Properties properties, FlowerKind kind) {
        super(properties);
        this.kind = kind;
    }

    public FlowerKind kind() {
        return kind;
    }

    /** A cutting carrying a colour. */
    public static ItemStack stack(FlowerKind kind, BloomColor color) {
        ItemStack stack = new ItemStack(CosyBlooms.CUTTINGS.get(kind));
        // The colour is stored as the plant's COLOR block-state property, so it can be read back
        // from the same component.
        stack.set(DataComponents.BLOCK_STATE,
            BlockItemStateProperties.EMPTY.with(BloomPlantBlock.COLOR, color));
        return stack;
    }

    /** The cutting's colour: the stored one, else its kind's first shade when bare. */
    public static BloomColor colour(ItemStack stack) {
        BloomColor color = BloomPlantBlock.colourOf(stack, "color");
        // The fallback to the kind's first palette shade applies only to cutting stacks; any other
        // item without a stored colour yields null.
        if (color == null && stack.getItem() instanceof CuttingItem cutting) {
            return cutting.kind.palette[0];
        }
        return color;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Only clicks on a block's top face plant; any other face passes so other interactions can
        // run.
        if (context.getClickedFace() != Direction.UP) {
            return InteractionResult.PASS;
        }
        Level level = context.getLevel();
        BlockPos target = context.getClickedPos().above();
        BloomPlantBlock plant = CosyBlooms.PLANTS.get(kind);
        BlockState under = level.getBlockState(context.getClickedPos());
        // The cutting takes root as a stage-1 plant with the cutting's colour, and it starts
        // watered only if Watering.soilIsWet reports the clicked block as wet.
        BlockState state = plant.defaultBlockState()
            .setValue(BloomPlantBlock.STAGE, BloomPlantBlock.SPROUT)
            .setValue(BloomPlantBlock.COLOR, colour(context.getItemInHand()))
            .setValue(BloomPlantBlock.WATERED, Watering.soilIsWet(under));
        // The space above must be replaceable and the plant must be able to survive there,
        // otherwise nothing happens and the click passes on.
        if (!level.getBlockState(target).canBeReplaced() || !state.canSurvive(level, target)) {
            return InteractionResult.PASS;
        }
        // Only the server places the block, plays the sound and uses up one cutting, while both
        // sides return SUCCESS.
        if (!level.isClientSide()) {
            level.setBlock(target, state, Block.UPDATE_ALL);
            level.playSound(null, target, SoundEvents.CROP_PLANTED.value(), SoundSource.BLOCKS, 1.0f, 1.1f);
            context.getItemInHand().consume(1, context.getPlayer());
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltip, TooltipFlag flag) {
        // The tooltip line is the translated colour name, shown only when a colour resolves.
        BloomColor color = colour(stack);
        if (color != null) {
            tooltip.accept(Component.translatable("color.cosyblooms." + color.getSerializedName())
                .withStyle(ChatFormatting.GRAY));
        }
    }
}
