/*
 * Returns false on every call, with no inputs to consult.
 */
package net.calmelin.procedures;

public class AltarEntityIsHurtProcedure {
	public static boolean execute() {
		return false;
	}
}
