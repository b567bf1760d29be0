// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

/** The server's command dispatcher. The stand-in has no game to run them in: it records each command with its source position. */
public class Commands {
	public final List<Performed> performed = new ArrayList<>();

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		performed.add(new Performed(command.startsWith("/") ? command.substring(1) : command, source.getPosition()));
	}

	public record Performed(String command, Vec3 position) {
	}
}
