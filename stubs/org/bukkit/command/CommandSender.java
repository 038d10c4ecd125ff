// Stand-in for Bukkit's CommandSender; the console is an operator.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	/**
	 * Grants every permission here; Bukkit checks the sender's permissions.
	 */
	default boolean hasPermission(String permission) { return true; }
	default boolean isOp() { return true; }
}
