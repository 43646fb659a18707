/*
 * Injects at the start of the bee check for attractive blocks so that bloom plants short of stage
 * 3 report false, while other blocks and grown blooms keep the game's own answer.
 */
package com.beldalio.cosyblooms.mixin;

import com.beldalio.cosyblooms.BloomPlantBlock;

import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Bees ignore bloom plants until they reach stage 3. */
@Mixin(Bee.class)
public abstract class BeeMixin {

    @Inject(method = "attractsBees", at = @At("HEAD"), cancellable = true)
    private static void cosyblooms$onlyBlooms(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value cancels the rest of the method.
        if (state.getBlock() instanceof BloomPlantBlock && state.getValue(BloomPlantBlock.STAGE) != BloomPlantBlock.BLOOM) {
            cir.setReturnValue(false);
        }
    }
}
