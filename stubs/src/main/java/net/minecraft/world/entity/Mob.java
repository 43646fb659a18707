// Stand-in for Minecraft (the host).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        // Only max health, where the game also adds other base attributes.
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0);
    }

    @Override
    protected void serverAiStep(ServerLevel level) {
        customServerAiStep(level);
    }

    protected void customServerAiStep(ServerLevel level) {}
}
