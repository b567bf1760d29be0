/*
 * Registers the four altar entity types, one per facing, through a DeferredRegister that
 * CalmeLinMod attaches to the mod bus. All four are MISC mobs sized one by two blocks. The holders
 * only resolve after registration has run, so calling get() on them earlier fails. Because the
 * class is a mod-bus subscriber, registerAttributes receives the attribute event, and each type is
 * paired there with its own attributes.
 */
package net.calmelin.init;

import net.calmelin.CalmeLinMod;
import net.calmelin.entity.AltarMinXEntity;
import net.calmelin.entity.AltarMinZEntity;
import net.calmelin.entity.AltarXEntity;
import net.calmelin.entity.AltarZEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CalmeLinModEntities {
	/**
	 * Entries are namespaced by CalmeLinMod.MODID, so "altar_z" becomes
	 * golem_spawn_animation_copper:altar_z, as the tests look it up.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, CalmeLinMod.MODID);
	// One block wide and two high: the copper block and the pumpkin the altar replaces.
	public static final DeferredHolder<EntityType<?>, EntityType<AltarZEntity>> ALTAR_Z = register("altar_z", EntityType.Builder.<AltarZEntity>of(AltarZEntity::new, MobCategory.MISC).sized(1f, 2f));
	public static final DeferredHolder<EntityType<?>, EntityType<AltarMinZEntity>> ALTAR_MIN_Z = register("altar_min_z", EntityType.Builder.<AltarMinZEntity>of(AltarMinZEntity::new, MobCategory.MISC).sized(1f, 2f));
	public static final DeferredHolder<EntityType<?>, EntityType<AltarXEntity>> ALTAR_X = register("altar_x", EntityType.Builder.<AltarXEntity>of(AltarXEntity::new, MobCategory.MISC).sized(1f, 2f));
	public static final DeferredHolder<EntityType<?>, EntityType<AltarMinXEntity>> ALTAR_MIN_X = register("altar_min_x", EntityType.Builder.<AltarMinXEntity>of(AltarMinXEntity::new, MobCategory.MISC).sized(1f, 2f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The supplier delays build until the register event, and the same name serves as the
		// entry path and as the type's build id.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(ALTAR_Z.get(), AltarZEntity.createAttributes().build());
		event.put(ALTAR_MIN_Z.get(), AltarMinZEntity.createAttributes().build());
		event.put(ALTAR_X.get(), AltarXEntity.createAttributes().build());
		event.put(ALTAR_MIN_X.get(), AltarMinXEntity.createAttributes().build());
	}
}
