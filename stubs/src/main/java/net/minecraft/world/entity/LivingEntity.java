// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

/** An entity with health, which starts at its type's registered MAX_HEALTH. */
public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	public int hurtTime;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = DefaultAttributes.getSupplier(type);
		this.health = getMaxHealth();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public float getMaxHealth() {
		return (float) attributes.getValue(Attributes.MAX_HEALTH);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (hurtTime > 0)
			hurtTime--;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (amount <= 0.0F)
			return false;
		// No armour or invulnerability ticks here, unlike the game, where a hit soon after another
		// deals only its excess.
		setHealth(getHealth() - amount);
		hurtTime = 10;
		return true;
	}
}
