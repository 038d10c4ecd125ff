// Stand-in for Bukkit's AsyncPlayerPreLoginEvent.
package org.bukkit.event.player;

public class AsyncPlayerPreLoginEvent {
	public enum Result { KICK_OTHER }
	private final String name;
	public String kickMessage;
	public AsyncPlayerPreLoginEvent(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Ignores result, unlike Bukkit, which stores it.
	 */
	public void disallow(Result result, String message) { kickMessage = message; }
}
