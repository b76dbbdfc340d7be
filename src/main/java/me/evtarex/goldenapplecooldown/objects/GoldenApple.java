/*
 * Tracks, per player, how many golden apples were eaten and when a cooldown ends, in a static set
 * that the listener searches by player UUID. Entries stay in the set unless removePlayer drops
 * them.
 */
package me.evtarex.goldenapplecooldown.objects;

import java.util.HashSet;
import java.util.UUID;

import me.evtarex.goldenapplecooldown.GoldenAppleCooldown;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GoldenApple {
	
	/**
	 * Absolute end time in epoch milliseconds. A value of 0 means no cooldown has been started or
	 * it was ended.
	 */
	private long cooldown;
	private int consumed;
	private UUID player;
	
	public static HashSet<GoldenApple> cooldowns = new HashSet<>();
	
	public GoldenApple(Player player) {
		this.player = player.getUniqueId();
		// There is no duplicate check here, so callers test playerContained first, as the listener
		// does.
		cooldowns.add(this);
	}
	
	public long getCooldown() {
		// Remaining whole seconds, truncated: an end 29500 ms away gives 29. The value goes
		// negative once the end has passed.
		return (this.cooldown - System.currentTimeMillis())/1000;
	}
	
	public int getGoldenApplesConsumed() {
		return this.consumed;
	}
	
	public Player getPlayer() {
		return Bukkit.getPlayer(player);
	}
	
	public void setPlayer(Player player) {
		this.player = player.getUniqueId();
	}
	
	public void addGappleConsumed() {
		this.consumed = this.consumed + 1;
	}
	
	public void setGapplesConsumed(int number) {
		this.consumed = number;
	}
	
	public void clearGapplesConsumed() {
		this.consumed = 0;
	}
	
	public boolean isCooldownOver() {
		if(this.cooldown<=0) {
			return true;
		}else {
			if((this.cooldown-System.currentTimeMillis())<=0) {
				return true;
			}else {
				return false;
			}
		}
	}
	
	public void startCooldown() {
		// A cooldown setting of 30 sets the end to now plus 30000 ms.
		this.cooldown = System.currentTimeMillis() + (GoldenAppleCooldown.get().getConfig().getInt("cooldown")*1000);
	}
	
	public void endCooldown() {
		this.cooldown = 0;
	}
	
	public static void removePlayer(Player player) {
		GoldenApple apple = getGoldenApple(player);
		if(apple!=null) {
			cooldowns.remove(apple);
		}
	}
	
	public static boolean playerContained(Player player) {
		if(getGoldenApple(player)!=null) {
			return true;
		}else {
			return false;
		}
	}
	
	public static GoldenApple getGoldenApple(Player player) {
		UUID u = player.getUniqueId();
		for(GoldenApple apple : cooldowns) {
			if(apple!=null) {
				// compare stored ids so entries of offline players are skipped safely
				if(apple.player.equals(u)) {
					return apple;
				}
			}
		}
		
		return null;
	}
}
