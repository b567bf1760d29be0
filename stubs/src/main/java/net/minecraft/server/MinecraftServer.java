// Stand-in for Minecraft 1.21.1: only the members the mod, its example and its tests call.
package net.minecraft.server;

import net.minecraft.commands.Commands;

public class MinecraftServer {
	private final Commands commands = new Commands();

	public Commands getCommands() {
		return commands;
	}
}
