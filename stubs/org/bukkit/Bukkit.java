// Stand-in for the Minecraft server: the Bukkit calls and a console.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static final Set<String> ops = new HashSet<>();
	private static final Set<OfflinePlayer> whitelist = new HashSet<>();
	private static final List<Listener> listeners = new ArrayList<>();
	private static final Properties plugin = new Properties();

	public static Bukkit getPluginManager() { return new Bukkit(); }
	/**
	 * The plugin argument is ignored in this stub, whereas Bukkit ties each registered listener to
	 * its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public static Set<OfflinePlayer> getWhitelistedPlayers() { return whitelist; }
	public static OfflinePlayer getOfflinePlayer(String name) { return () -> name; }

	private static <T> T callEvent(T event) throws Exception {
		// Handlers run in registration order with no priorities, and their exceptions propagate,
		// unlike Bukkit, which sorts by priority and logs handler exceptions.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
		return event;
	}

	private static JavaPlugin enable() throws Exception {
		JavaPlugin main = (JavaPlugin) Class.forName(plugin.getProperty("main")).getDeclaredConstructor().newInstance();
		main.dataFolder = new java.io.File("plugins", plugin.getProperty("name"));
		main.onEnable();
		return main;
	}

	public static void main(String[] args) throws Exception {
		plugin.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin main = enable();
		for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
			String[] words = console.nextLine().split(" ");
			switch (words[0]) {
			case "op" -> ops.add(words[1].toLowerCase());
			case "whitelist" -> whitelist.add(getOfflinePlayer(words[1]));
			case "login" -> {
				String kick = callEvent(new AsyncPlayerPreLoginEvent(words[1])).kickMessage;
				System.out.println(words[1] + ": " + (kick == null ? "joined" : kick));
			}
			case "ping" -> {
				ServerListPingEvent ping = callEvent(new ServerListPingEvent());
				System.out.println(ping.motd + " 0/" + ping.maxPlayers);
			}
			case "reload" -> { listeners.clear(); main = enable(); }
			default -> main.onCommand(System.out::println, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
