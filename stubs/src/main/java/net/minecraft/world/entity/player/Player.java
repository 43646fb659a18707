// Stand-in for Minecraft (the host): a player with hands, an inventory of 36 slots and abilities,
// whose clicks and uses the host dispatches as the game does.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public final NonNullList<ItemStack> inventory = NonNullList.withSize(36, ItemStack.EMPTY);
    private final Abilities abilities = new Abilities();
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    private Vec3 knownMovement = Vec3.ZERO;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** Puts the stack in the first free slot; false when there is none. */
    public boolean addItem(ItemStack stack) {
        int free = inventory.indexOf(ItemStack.EMPTY);
        if (free < 0) return false;
        inventory.set(free, stack);
        return true;
    }

    /** The movement its client last reported; its velocity on the server stays near zero. */
    public Vec3 getKnownMovement() {
        return knownMovement;
    }

    public void setKnownMovement(Vec3 movement) {
        knownMovement = movement;
    }

    /** A player's movement comes from its client, so the server does not move it. */
    @Override
    protected void aiStep() {}

    /**
     * A right click on a block, as the game dispatches it: the block's useItemOn, its
     * useWithoutItem when that asks for an empty hand, then the held item's useOn.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = getItemInHand(hand);
        BlockState state = level().getBlockState(hit.getBlockPos());
        InteractionResult result = state.useItemOn(stack, level(), this, hand, hit);
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
            result = state.useWithoutItem(level(), this, hit);
        }
        if ((result == InteractionResult.PASS || result == InteractionResult.TRY_WITH_EMPTY_HAND) && !stack.isEmpty()) {
            result = stack.useOn(new UseOnContext(this, hand, hit));
        }
        return result;
    }

    /** A right click in the air with the held item. */
    public InteractionResult useItem(InteractionHand hand) {
        return getItemInHand(hand).use(level(), this, hand);
    }
}
