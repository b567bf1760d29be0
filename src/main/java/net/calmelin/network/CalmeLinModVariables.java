/*
 * Holds mod-wide static settings read by the altar procedures and picks, once during common setup,
 * which copper golem source is active. Procedures compare copperGolemType against "vanilla" or the
 * mod id to decide what to summon.
 */
package net.calmelin.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CalmeLinModVariables {
	/**
	 * Deferred register of attachment types in the namespace given as the second argument.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES,
			"golem_spawn_animation_copper");

	/**
	 * Starts as a quoted empty string, which matches neither "vanilla" nor the mod id until init
	 * runs.
	 */
	public static String copperGolemType = "\"\"";
	public static String friendsAndFoesModId = "friendsandfoes";
	public static String friendsAndFoesCopperAltarFinalBlockKeyWord = "lightning_rod";
	/**
	 * Compared against a timer that grows by one per tick-procedure call, so 10.0 ends the
	 * animation on the tenth call.
	 */
	public static double copperAltarAnimationDuration = 10.0;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Becomes "friendsandfoes" when that mod is loaded, otherwise "vanilla".
		copperGolemType = ModList.get().isLoaded(friendsAndFoesModId) ? friendsAndFoesModId : "vanilla";
	}
}
