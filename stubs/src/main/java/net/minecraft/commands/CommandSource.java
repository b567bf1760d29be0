// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource NULL = new CommandSource() {
	};
}
