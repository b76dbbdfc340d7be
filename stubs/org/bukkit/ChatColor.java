// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	;

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, the code letter after § is not lowercased here.
		return text.replaceAll(altColorChar + "(?=(?i)[0-9a-fk-or])", "\u00a7");
	}
}
