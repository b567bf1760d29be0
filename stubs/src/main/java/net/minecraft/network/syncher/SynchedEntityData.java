// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/** An entity's synched values: defined with defaults, read and set by accessor, and copied to the other side as values. */
public class SynchedEntityData {
	private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();
	private final Map<EntityDataAccessor<?>, Object> defaults;
	private final Map<EntityDataAccessor<?>, Object> values;

	private SynchedEntityData(Map<EntityDataAccessor<?>, Object> defaults) {
		this.defaults = defaults;
		this.values = new LinkedHashMap<>(defaults);
	}

	/** Ids count on from the nearest superclass that defined any, as in the game. */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		int id = -1;
		for (Class<?> c = clazz; c != null && id < 0; c = c.getSuperclass())
			id = LAST_ID_BY_CLASS.getOrDefault(c, -1);
		LAST_ID_BY_CLASS.put(clazz, id + 1);
		return new EntityDataAccessor<>(id + 1, serializer);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		if (!values.containsKey(key))
			throw new IllegalArgumentException("Unknown data accessor " + key);
		return (T) values.get(key);
	}

	public <T> void set(EntityDataAccessor<T> key, T value) {
		if (!values.containsKey(key))
			throw new IllegalArgumentException("Unknown data accessor " + key);
		values.put(key, value);
	}

	/** What the server sends a client that starts tracking the entity. */
	public List<DataValue<?>> getNonDefaultValues() {
		List<DataValue<?>> changed = new ArrayList<>();
		values.forEach((key, value) -> {
			if (!Objects.equals(value, defaults.get(key)))
				changed.add(new DataValue<>(key.id(), key.serializer(), value));
		});
		return changed;
	}

	public void assignValues(List<DataValue<?>> incoming) {
		for (DataValue<?> value : incoming)
			values.put(new EntityDataAccessor<>(value.id(), value.serializer()), value.value());
	}

	public record DataValue<T>(int id, EntityDataSerializer<T> serializer, Object value) {
	}

	public static class Builder {
		private final Map<EntityDataAccessor<?>, Object> defaults = new LinkedHashMap<>();

		public <T> Builder define(EntityDataAccessor<T> key, T value) {
			defaults.put(key, value);
			return this;
		}

		public SynchedEntityData build() {
			return new SynchedEntityData(defaults);
		}
	}
}
