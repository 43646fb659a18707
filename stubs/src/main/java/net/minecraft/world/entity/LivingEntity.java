// Stand-in for Minecraft (the host): an entity with health from its default attributes, which
// thinks on the server and then moves by its velocity each tick.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float yBodyRot;
    public float zza;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) DefaultAttributes.getSupplier(type).getValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    protected void aiStep() {
        if (level() instanceof ServerLevel server) serverAiStep(server);
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -0.08, 0));
        // Moves with no collision or drag, unlike the game.
        setPos(position().add(getDeltaMovement()));
    }

    protected void serverAiStep(ServerLevel level) {}

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // No armour or hurt cooldown as in the game; health drops, and zero discards.
        if (isInvulnerableTo(level, source)) return false;
        health -= amount;
        if (health <= 0) discard();
        return true;
    }

    protected void doPush(Entity entity) {}

    protected void pushEntities() {}
}
