/*
 * An ambient flying mob that wanders between target points and rests on bloom blocks. Each server
 * tick, customServerAiStep may first make it flee from a moving player nearby. While landed, it
 * counts down a rest and then picks a new target. Otherwise it gets targets from pickTarget and
 * steers its velocity toward them. The AI keeps its state in target, targetIsFlower, flowerPos,
 * retarget and restTicks, while VARIANT and LANDED are synced entity data that clients also read.
 * Damage that doesn't bypass invulnerability makes it flee instead of hurting it, and the static
 * trySpawnNear caps how many can gather in one place.
 */
package com.beldalio.cosyblooms;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Ambient butterfly: wanders between nearby blooms, lands to rest on them,
 *  and flees from players moving close by. */
public class Butterfly extends AmbientCreature {

    /**
     * setVariant clamps every variant into 0..VARIANTS-1, and the constructor rolls
     * nextInt(VARIANTS), so valid variants are 0 to 5.
     */
    public static final int VARIANTS = 6;
    /** Don't spawn when this many are already nearby — keeps it cosy, not a swarm. */
    public static final int MAX_NEARBY = 4;

    /**
     * The variant is synced so clients can render it, and it is saved under "Variant" by
     * addAdditionalSaveData.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
        SynchedEntityData.defineId(Butterfly.class, EntityDataSerializers.INT);
    /**
     * LANDED is synced but never written to save data, so a reloaded butterfly defaults to false
     * and starts in flight.
     */
    private static final EntityDataAccessor<Boolean> LANDED =
        SynchedEntityData.defineId(Butterfly.class, EntityDataSerializers.BOOLEAN);

    /** Current flight target; null until the first tick of AI. */
    private Vec3 target;
    /** Whether {@link #target} is a resting spot on a bloom (lands on arrival). */
    private boolean targetIsFlower;
    /** The bloom rested on, so we can lift off when it's picked/pulled. */
    private BlockPos flowerPos;
    /**
     * Ticks left before a new target is picked even if the current one isn't reached: pickTarget
     * sets it to 100..199 and flee sets it to 40.
     */
    private int retarget;
    /**
     * Ticks left in the current rest, set to 80..239 on landing and counted down only in the
     * landed branch.
     */
    private int restTicks;

    public Butterfly(EntityType<? extends Butterfly> type, Level level) {
        super(type, level);
        // Without gravity, every vertical movement comes from the steering in customServerAiStep.
        this.setNoGravity(true);
        // The variant is rolled only on the server; clients receive it through the synced VARIANT
        // value.
        if (!level.isClientSide()) {
            this.setVariant(level.getRandom().nextInt(VARIANTS));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 2.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(VARIANT, 0);
        builder.define(LANDED, false);
    }

    public int variant() {
        return this.entityData.get(VARIANT);
    }

    public void setVariant(int variant) {
        // Out-of-range values are clamped rather than rejected: 9 becomes 5 and -1 becomes 0.
        this.entityData.set(VARIANT, Math.clamp(variant, 0, VARIANTS - 1));
    }

    /** Whether the butterfly has landed on a bloom to rest. */
    public boolean isLanded() {
        return this.entityData.get(LANDED);
    }

    private void setLanded(boolean landed) {
        this.entityData.set(LANDED, landed);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Variant", this.variant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A save without the key loads as variant 0.
        this.setVariant(input.getIntOr("Variant", 0));
    }

    // --- fragility & movement traits ---------------------------------------------

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Sturdier than it looks: anything that doesn't bypass invulnerability makes it flit off rather than die.
        return !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
    }

    /**
     * Only damage that bypasses invulnerability reaches the normal damage path. Anything else
     * makes it flee and returns false, so no damage is applied.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return super.hurtServer(level, source, amount);
        }
        Entity attacker = source.getEntity();
        // With no attacking entity, it flees from one block below itself. The horizontal offset is
        // then zero, so flee falls back to heading toward +X.
        flee(attacker != null ? attacker.position() : this.position().add(0, -1, 0));
        return false;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void doPush(Entity entity) {
    }

    @Override
    protected void pushEntities() {
    }

    /**
     * With NONE, movement emits neither step sounds nor movement game events.
     */
    @Override
    protected Entity.MovementEmission getMovementEmission() {
        return Entity.MovementEmission.NONE;
    }

    @Override
    public void tick() {
        super.tick();
        // Sit dead still on the bloom; the AI step only runs server-side, so re-pin while landed.
        if (this.isLanded()) {
            // Velocity is zeroed every tick on both sides while landed, so nothing drifts it off
            // the bloom between AI steps.
            this.setDeltaMovement(Vec3.ZERO);
        }
    }

    // --- behaviour ---------------------------------------------------------------

    /** Lift off and head away from {@code from} — the startled flutter when disturbed. */
    private void flee(Vec3 from) {
        // Clearing LANDED here means a flee during a rest makes the same AI step skip the landed
        // branch and start steering at once.
        this.setLanded(false);
        // Only the horizontal direction away from the threat is kept, because the Y component is
        // multiplied by 0.
        Vec3 away = this.position().subtract(from).multiply(1, 0, 1);
        // When the threat is directly above or below, the direction has near-zero length, so
        // normalize is skipped and +X is used.
        away = away.lengthSqr() < 1.0E-4 ? new Vec3(1, 0, 0) : away.normalize();
        // The target is 5 blocks away horizontally and 1.5 to 2.5 blocks up, for example from
        // (0,64,0) fleeing a point at (-1,64,0) gives a target near (5,65.5..66.5,0).
        this.target = this.position().add(away.scale(5.0)).add(0, 1.5 + this.random.nextDouble(), 0);
        this.targetIsFlower = false;
        // A short 40-tick countdown makes it choose a fresh target soon after bolting.
        this.retarget = 40;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);

        // If a moving player comes close, get spooked off.
        Player near = level.getNearestPlayer(this, 2.5);
        // It flees only when the player's squared horizontal speed exceeds 0.004, about 0.063
        // blocks per tick, so a player standing still doesn't spook it. The server learns a
        // player's movement from its client, so the known movement is read, not the velocity.
        if (near != null && near.getKnownMovement().horizontalDistanceSqr() > 0.004) {
            flee(near.position());
        }

        // The landed branch always returns, so no steering happens while resting.
        if (this.isLanded()) {
            // Rest on the bloom nectar-sipping; leave once the nap's over or the bloom's gone.
            if (--this.restTicks <= 0 || this.flowerPos == null
                    || !isFlowerTop(level.getBlockState(this.flowerPos))) {
                this.setLanded(false);
                pickTarget(level);
            }
            return; // hovering in place via the zeroed velocity in tick()
        }

        // target is null on the first AI tick. retarget decrements only in flight, so the
        // countdown pauses during rests.
        if (this.target == null || --this.retarget <= 0) {
            pickTarget(level);
        }
        Vec3 toTarget = this.target.subtract(this.position());

        // Arrived at a bloom → settle on it; arrived mid-air → just pick a new wander.
        if (toTarget.lengthSqr() < 0.04) {
            if (this.targetIsFlower) {
                // Snapping exactly to the target puts it on the bloom's rim height chosen in
                // pickTarget.
                this.setPos(this.target);
                this.setDeltaMovement(Vec3.ZERO);
                this.setLanded(true);
                this.restTicks = 80 + this.random.nextInt(160);
                return;
            }
            pickTarget(level);
            // The vector is recomputed so the steering below aims at the new target, not at the
            // one just reached.
            toTarget = this.target.subtract(this.position());
        }

        Vec3 vel = this.getDeltaMovement();
        double steer = 0.08; // low inertia → loopy flight
        // A sine wobble with amplitude 0.03 and a period of about 10.5 ticks (2π/0.6) is added to
        // vertical speed.
        double flap = Mth.sin(this.tickCount * 0.6f) * 0.03;
        // Each axis moves 8% of the way toward a fixed cruise speed in the target's direction,
        // 0.25 horizontally and 0.3 vertically. For example, vel.x 0 with the target at +x becomes
        // 0.02 after one tick.
        vel = vel.add(
            (Math.signum(toTarget.x) * 0.25 - vel.x) * steer,
            (Math.signum(toTarget.y) * 0.3 - vel.y) * steer + flap,
            (Math.signum(toTarget.z) * 0.25 - vel.z) * steer);
        // Damp each axis once the target is close along it, so it doesn't overshoot.
        if (Math.abs(toTarget.x) < 0.3) {
            vel = new Vec3(vel.x * 0.6, vel.y, vel.z);
        }
        // The vertical damping adds the flap a second time, so the wobble persists while it hovers
        // at target height.
        if (Math.abs(toTarget.y) < 0.3) {
            vel = new Vec3(vel.x, vel.y * 0.6 + flap, vel.z);
        }
        if (Math.abs(toTarget.z) < 0.3) {
            vel = new Vec3(vel.x, vel.y, vel.z * 0.6);
        }
        this.setDeltaMovement(vel);

        // Face where it's going.
        float yaw = (float) (Mth.atan2(vel.z, vel.x) * Mth.RAD_TO_DEG) - 90f;
        // Each tick it turns 30% of the wrapped angle difference, for example a 90° gap closes by
        // 27°.
        this.setYRot(this.getYRot() + Mth.wrapDegrees(yaw - this.getYRot()) * 0.3f);
        this.yBodyRot = this.getYRot();
        this.zza = 0.5f; // keeps the wing-flap animation beating
    }

    /** Choose something to aim for: often an open bloom top nearby, else a patch of air. */
    private void pickTarget(ServerLevel level) {
        // Each new target gets a 100..199 tick lifetime before a forced retarget.
        this.retarget = 100 + this.random.nextInt(100);
        BlockPos here = this.blockPosition();

        // There is a 60% chance to look for a bloom, by sampling up to 10 random blocks within ±6
        // horizontally and ±3 vertically. The first match wins, and if none match it falls through
        // to an air target.
        if (this.random.nextInt(10) < 6) {
            for (int i = 0; i < 10; i++) {
                BlockPos candidate = here.offset(
                    this.random.nextInt(13) - 6, this.random.nextInt(7) - 3, this.random.nextInt(13) - 6);
                BlockState state = level.getBlockState(candidate);
                if (isFlowerTop(state)) {
                    // The target is centred on the block and raised to the bloom's rim height from
                    // flowerHeight.
                    this.target = new Vec3(candidate.getX() + 0.5,
                        candidate.getY() + flowerHeight(state), candidate.getZ() + 0.5);
                    this.targetIsFlower = true;
                    // An immutable copy is stored because flowerPos is kept and re-checked across
                    // later ticks.
                    this.flowerPos = candidate.immutable();
                    return;
                }
            }
        }

        // No bloom found: float a couple of metres above the terrain nearby.
        int x = here.getX() + this.random.nextInt(11) - 5;
        int z = here.getZ() + this.random.nextInt(11) - 5;
        int ground = level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z);
        this.target = new Vec3(x + 0.5, ground + 1 + this.random.nextDouble() * 2.5, z + 0.5);
        this.targetIsFlower = false;
    }

    /**
     * Bloom plants count only at STAGE 3, planters only when PLANT is non-zero, any bouquet
     * counts, and so does any block in the small flowers tag.
     */
    public static boolean isFlowerTop(BlockState state) {
        if (state.getBlock() instanceof BloomPlantBlock) {
            return state.getValue(BloomPlantBlock.STAGE) == BloomPlantBlock.BLOOM;
        }
        if (state.getBlock() instanceof PlanterBlock) {
            return state.getValue(PlanterBlock.PLANT) != 0;
        }
        return state.getBlock() instanceof BouquetBlock
            || state.is(BlockTags.SMALL_FLOWERS);
    }

    /** Approximate rim height of a blooming flower above its block position. */
    private static double flowerHeight(BlockState state) {
        if (state.getBlock() instanceof BloomPlantBlock plant) {
            // Plant height is given in sixteenths and capped at one block, plus 0.02, for example
            // a height of 10 gives 0.645. Planters use 0.9 and every other bloom uses 0.75.
            return Math.min(1.0, plant.kind().height / 16.0) + 0.02;
        }
        return state.getBlock() instanceof PlanterBlock ? 0.9 : 0.75;
    }

    /** Natural spawning near {@code pos}, by clear day with a player around, capped so it stays cosy. */
    public static void trySpawnNear(ServerLevel level, BlockPos pos,
                                    RandomSource random) {
        // Spawning needs daylight, no rain, and a living player within 32 blocks.
        if (!level.isBrightOutside() || level.isRaining()
            || !level.hasNearbyAlivePlayer(pos.getX(), pos.getY(), pos.getZ(), 32)) {
            return;
        }
        // The count covers the position's block box inflated 16 in every direction. With 4 or more
        // butterflies already there, nothing spawns.
        if (level.getEntitiesOfClass(Butterfly.class,
            new AABB(pos).inflate(16)).size() >= MAX_NEARBY) {
            return;
        }
        Butterfly butterfly = CosyBlooms.BUTTERFLY.create(level, EntitySpawnReason.NATURAL);
        if (butterfly != null) {
            // The butterfly is placed centred on the block, 1.3 above it, with a random yaw.
            butterfly.snapTo(pos.getX() + 0.5, pos.getY() + 1.3, pos.getZ() + 0.5,
                random.nextFloat() * 360f, 0);
            level.addFreshEntity(butterfly);
        }
    }
}
