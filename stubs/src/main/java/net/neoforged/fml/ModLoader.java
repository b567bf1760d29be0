// Stand-in for NeoForge 21.1: only the members the mod, its example and its tests call.
package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stand-in for NeoForge's loading of the mods on the classpath, for the example and the tests. For each
 * META-INF/neoforge.mods.toml it finds the classes beside it, constructs the @Mod class whose id the file
 * names with a new mod bus, and registers each @EventBusSubscriber class on the bus it names (MOD: the mod
 * bus; GAME: NeoForge.EVENT_BUS) when it is for this side. Then it posts, on the mod bus, the registry
 * events, EntityAttributeCreationEvent and FMLCommonSetupEvent, and as a client RegisterLayerDefinitions
 * and RegisterRenderers, whose results it keeps for createRenderer.
 */
public final class ModLoader {
	static {
		// NeoForge sets up logging for the event bus; the stand-in uses log4j's simple logger.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	public final IEventBus modBus = BusBuilder.builder().build();
	private final Map<ModelLayerLocation, LayerDefinition> layerDefinitions = new HashMap<>();
	private final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

	private ModLoader() {
	}

	/** Loads the mods as the given side would; otherLoadedMods are ids that ModList also answers for. */
	public static ModLoader load(Dist dist, String... otherLoadedMods) throws Exception {
		// The game has made its blocks before any mod loads.
		Blocks.AIR.defaultBlockState();
		ModLoader loader = new ModLoader();
		Set<String> loaded = new HashSet<>(Arrays.asList(otherLoadedMods));
		List<Class<?>> mods = new ArrayList<>();
		List<Class<?>> subscribers = new ArrayList<>();
		for (URL modsToml : java.util.Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			String modId;
			try (InputStream in = modsToml.openStream()) {
				Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				if (!matcher.find())
					throw new IllegalStateException("No modId in " + modsToml);
				modId = matcher.group(1);
			}
			loaded.add(modId);
			for (Class<?> type : classesBeside(modsToml)) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(modId))
					mods.add(type);
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist))
					subscribers.add(type);
			}
		}
		ModList.current = new ModList(loaded);
		for (Class<?> mod : mods)
			mod.getConstructor(IEventBus.class).newInstance(loader.modBus);
		for (Class<?> subscriber : subscribers)
			(subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? loader.modBus : NeoForge.EVENT_BUS).register(subscriber);
		loader.modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
		loader.modBus.post(new RegisterEvent(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES));
		loader.modBus.post(new EntityAttributeCreationEvent());
		loader.modBus.post(new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) {
			loader.modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(loader.layerDefinitions));
			loader.modBus.post(new EntityRenderersEvent.RegisterRenderers(loader.renderers));
		}
		return loader;
	}

	/** The renderer registered for the type, built as the client builds it; null when none is. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<T> createRenderer(EntityType<T> type) {
		EntityRendererProvider<T> provider = (EntityRendererProvider<T>) renderers.get(type);
		return provider == null ? null : provider.create(new EntityRendererProvider.Context(layerDefinitions));
	}

	/** The classes in the directory or jar that holds the mods.toml, loaded without being initialised. */
	private static List<Class<?>> classesBeside(URL modsToml) throws IOException, ClassNotFoundException, java.net.URISyntaxException {
		List<String> names = new ArrayList<>();
		if (modsToml.getProtocol().equals("jar")) {
			JarURLConnection connection = (JarURLConnection) modsToml.openConnection();
			connection.setUseCaches(false);
			try (java.util.jar.JarFile jar = connection.getJarFile()) {
				jar.stream().forEach(entry -> names.add(entry.getName()));
			}
		} else {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.forEach(file -> names.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			if (name.endsWith(".class") && !name.contains("$"))
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()).replace('/', '.'), false, ModLoader.class.getClassLoader()));
		return classes;
	}
}
