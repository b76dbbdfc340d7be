/*
 * Enforces the golden apple limit by counting each player's consumptions. Once the count reaches
 * the configured maximum, the next attempt is cancelled and starts a cooldown. Every attempt
 * during the cooldown is cancelled with a message showing the remaining seconds.
 */
package me.evtarex.goldenapplecooldown.listeners;

import me.evtarex.goldenapplecooldown.GoldenAppleCooldown;
import me.evtarex.goldenapplecooldown.objects.GoldenApple;
import me.evtarex.goldenapplecooldown.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class GoldenAppleListener implements Listener {
 
	@EventHandler(ignoreCancelled = true)
	public void consumeEvent(PlayerItemConsumeEvent e) {
		ItemStack item = e.getItem();
		if(item!=null) {
			if(item.getType()==Material.GOLDEN_APPLE) {
				Player player = e.getPlayer();
				if(GoldenApple.playerContained(player)==true) {
					GoldenApple apple = GoldenApple.getGoldenApple(player);
					int consumed = apple.getGoldenApplesConsumed();
					int max = GoldenAppleCooldown.get().getConfig().getInt("golden-apples-consumed");
					// With golden-apples-consumed 1, the first apple passes and sets the count to
					// 1. The second finds 1>=1 with no cooldown running, so it is itself blocked,
					// starts the cooldown and resets the count to 0.
					if((consumed>=max)&&(apple.isCooldownOver())) {
						e.setCancelled(true);
						apple.startCooldown();
						String message = GoldenAppleCooldown.get().getConfig().getString("cooldown-begin-message");
						message = message.replaceAll("\\{time\\}", apple.getCooldown()+"");
						player.sendMessage(Utils.translate(message));
						apple.clearGapplesConsumed();
					}else {
						if(apple.isCooldownOver()==false) {
							String message = GoldenAppleCooldown.get().getConfig().getString("cooldown-message");
							message = message.replaceAll("\\{time\\}", apple.getCooldown()+"");
							player.sendMessage(Utils.translate(message));
							e.setCancelled(true);
						}else {
							apple.addGappleConsumed();
						}
					}
				}else {
					// The constructor registers the new entry in the shared set, so no explicit
					// add is needed here.
					GoldenApple apple = new GoldenApple(player);
					apple.addGappleConsumed();
				}
			}
		}
	}
}
