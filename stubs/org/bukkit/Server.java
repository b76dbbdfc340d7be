// Bukkit API stand-in.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Declares only two of the methods of Bukkit's Server.
 */
public interface Server {
	PluginManager getPluginManager();

	Player getPlayer(UUID id);
}
