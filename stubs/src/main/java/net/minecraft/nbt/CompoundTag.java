// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

/** Named values; a missing or other-typed key reads as 0, "" or false, as in the game. */
public class CompoundTag {
	private final Map<String, Object> tags = new TreeMap<>();

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public double getDouble(String key) {
		return tags.get(key) instanceof Double value ? value : 0.0;
	}

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	public String getString(String key) {
		return tags.get(key) instanceof String value ? value : "";
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean getBoolean(String key) {
		return tags.get(key) instanceof Byte value && value != 0;
	}

	/** SNBT, keys sorted: {a:1.0d,b:"text",c:1b}. A string holding " is quoted with '. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			if (text.length() > 1)
				text.append(',');
			text.append(entry.getKey()).append(':');
			Object value = entry.getValue();
			if (value instanceof String string) {
				char quote = string.contains("\"") ? '\'' : '"';
				text.append(quote).append(string.replace("\\", "\\\\").replace(String.valueOf(quote), "\\" + quote)).append(quote);
			} else {
				text.append(value).append(value instanceof Double ? "d" : "b");
			}
		}
		return text.append('}').toString();
	}
}
