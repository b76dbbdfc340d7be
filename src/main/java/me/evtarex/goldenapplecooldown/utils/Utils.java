/*
 * Turns &-prefixed colour codes in text into § colour codes.
 */
package me.evtarex.goldenapplecooldown.utils;

import org.bukkit.ChatColor;

public class Utils {
	
	public static String translate(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
