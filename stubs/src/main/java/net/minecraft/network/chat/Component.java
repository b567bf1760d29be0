// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}
}
