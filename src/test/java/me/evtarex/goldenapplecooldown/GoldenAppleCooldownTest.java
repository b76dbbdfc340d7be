/*
 * Runs the plug-in in StandInServer on "<player> <item>" pairs and matches each returned
 * transcript of messages and eaten or refused lines against a pattern. The tests share the static
 * cooldown store and the config file on disk, so clean resets both around each test.
 */
package me.evtarex.goldenapplecooldown;

import static org.junit.Assert.*;

import java.nio.file.*;

import me.evtarex.goldenapplecooldown.objects.GoldenApple;

import org.bukkit.entity.Player;
import org.junit.*;

import standin.StandInServer;

public class GoldenAppleCooldownTest {

	private static final String STEVE_EATS_THREE = "Steve golden_apple Steve golden_apple Steve golden_apple ";
	private final Path config = Path.of("plugins/GoldenAppleCooldown/config.yml");

	/**
	 * Running both before and after stops one test's records or edited config from leaking into
	 * another.
	 */
	@Before
	@After
	public void clean() throws Exception {
		GoldenApple.cooldowns.clear();
		Files.deleteIfExists(config);
	}

	@Test
	public void firstStartWritesDefaultsStopDisablesLaterStartReadsEdits() throws Exception {
		new StandInServer().plugin.onDisable();
		assertTrue(Files.readString(config).startsWith("golden-apples-consumed: 1\ncooldown: 30\ncooldown-message: "));
		assertNull(GoldenAppleCooldown.plugin);
		Files.writeString(config, "golden-apples-consumed: 2\ncooldown: 5\ncooldown-begin-message: '&cWait {time}s'\n");
		// With a limit of 2 and a cooldown of 5, the third apple gets the edited message, showing
		// 5 or 4 seconds as time passes.
		assertTrue(new StandInServer().consume(STEVE_EATS_THREE).matches("eaten\neaten\n\u00a7cWait [45]s\nrefused\n"));
	}

	@Test
	public void eatingPastTheLimitIsRefusedUntilTheCooldownEndsAndRecordsServeOtherPlugins() throws Exception {
		StandInServer server = new StandInServer();
		Player steve = server.join("Steve");
		String refusals = "\u00a7eYou have just .* (29|30) seconds\\.\nrefused\n\u00a7eYou can not .* \\d+ seconds\nrefused\n";
		// The plain apple and Alex's golden apple still go through, so only golden apples count,
		// and per player.
		assertTrue(server.consume(STEVE_EATS_THREE + "Steve apple Alex golden_apple").matches("eaten\n" + refusals + "eaten\neaten\n"));
		GoldenApple apple = GoldenApple.getGoldenApple(steve);
		assertSame(steve, apple.getPlayer());
		apple.endCooldown();
		assertTrue(server.consume(STEVE_EATS_THREE).matches("eaten\n" + refusals));
		apple.endCooldown();
		// At the default limit of 1, the next apple is refused at once.
		apple.setGapplesConsumed(1);
		assertTrue(server.consume("Steve golden_apple").endsWith("refused\n"));
		GoldenApple.removePlayer(steve);
		assertFalse(GoldenApple.playerContained(steve));
	}
}
