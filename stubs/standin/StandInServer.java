// Minecraft server stand-in: runs the plug-in named in plugin.yml on "<player> <item>" pairs.
package standin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private static final StringBuilder console = new StringBuilder();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<UUID, Player> players = new HashMap<>();
	public final JavaPlugin plugin;

	record OnlinePlayer(UUID getUniqueId) implements Player {
		public void sendMessage(String message) {
			console.append(message + "\n");
		}
	}

	public StandInServer() throws Exception {
		Bukkit.setServer(this);
		String main = new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("main");
		plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			System.out.print(server.consume(in.nextLine()));
		}
		server.plugin.onDisable();
	}

	public Player join(String name) {
		return players.computeIfAbsent(UUID.nameUUIDFromBytes(name.getBytes()), OnlinePlayer::new);
	}

	public String consume(String pairs) throws Exception {
		Scanner in = new Scanner(pairs);
		while(in.hasNext()) {
			PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(join(in.next()), new ItemStack(Material.valueOf(in.next().toUpperCase())));
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					// Every @EventHandler method gets every event here, whereas Bukkit dispatches
					// by parameter type and priority.
					if(handler != null && !(handler.ignoreCancelled() && event.isCancelled())) {
						method.invoke(listener, event);
					}
				}
			}
			console.append(event.isCancelled() ? "refused\n" : "eaten\n");
		}
		String text = console.toString();
		console.setLength(0);
		return text;
	}

	/**
	 * The plugin argument is ignored here; Bukkit rejects a plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Player getPlayer(UUID id) {
		return players.get(id);
	}
}
