/*
 * Defines the altar mob for the +X facing. The copper state and pumpkin kind travel as synched
 * strings; the tests set them to values such as "\"weathered\"" and "jack" and expect a matching
 * texture. Damage results come from AltarEntityIsHurtProcedure. Each base tick runs
 * AltarOnEntityTickUpdateProcedure. The animation state only advances on the client.
 */
package net.calmelin.entity;

import net.calmelin.procedures.AltarEntityIsHurtProcedure;
import net.calmelin.procedures.AltarOnEntityTickUpdateProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class AltarXEntity extends Mob {
	public static final EntityDataAccessor<String> DATA_copperState = SynchedEntityData.defineId(AltarXEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> DATA_pum = SynchedEntityData.defineId(AltarXEntity.class, EntityDataSerializers.STRING);
	public final AnimationState animationState0 = new AnimationState();

	public AltarXEntity(EntityType<AltarXEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Both start as empty strings, which getNonDefaultValues omits until the server writes
		// real values.
		builder.define(DATA_copperState, "");
		builder.define(DATA_pum, "");
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Never reaches super.hurt, so vanilla damage handling, health loss included, is bypassed;
		// the outcome is the procedure's alone.
		return AltarEntityIsHurtProcedure.execute();
	}

	@Override
	public void tick() {
		super.tick();
		if (this.level().isClientSide()) {
			// The first client tick starts the state from tickCount, and because the condition
			// stays true it then keeps running.
			this.animationState0.animateWhen(true, this.tickCount);
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		// Called after super.baseTick on every tick, on both logical sides.
		AltarOnEntityTickUpdateProcedure.execute(this.level(), this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		// Max health 10 over the default mob attributes; registerAttributes in CalmeLinModEntities
		// puts this for ALTAR_X.
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		return builder;
	}
}
