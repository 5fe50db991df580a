/*
 * Each test writes a config where it needs one, drives the host with lines such as join, wait,
 * proxy, use and click, and checks the printed text, the saved config.yml or main's static fields.
 * A wait line advances that many scheduler ticks, and the stub proxy answers one tick after it is
 * asked, so a wait 1 follows a join or an opened menu before servers or counts are checked.
 */
package de.telmetec.lobby;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of ../shared/JOBS.md, through the host.
 */
class jobsTest extends hosttest {

	/**
	 * Spawn enabled at 10, 70, -5; a fresh config has it disabled, and the teleport checks expect
	 * exactly these coordinates.
	 */
	static final String SPAWN = "spawn:\n  enabled: true\n  x: 10.0\n  y: 70.0\n  z: -5.0\n";

	@Test
	void startWritesCompleteConfig() throws Exception {
		run();
		assertShows(config(), "prefix:", "connect-message:", "disable-weather: true", "menu-item:", "playerhide-item:", "spawn:", "decoration:", "- STAINED_GLASS_PANE:15,0", "Bedwars:", "prefix: bw_");
	}

	@Test
	void joinGivesItemsAsksServersAndCountsDown() throws Exception {
		config(SPAWN);
		String out = run("proxy bw_1 3", "join Alex lb", "join Bob", "wait 1", "Alex look", "Bob look");
		assertShows(out, "[Alex] §6Du wirst in 3 Sekunden zum Spawn teleportiert.", "  2: BLAZE_ROD:0 x1 §aSpieler sind sichtbar\n  4: COMPASS:0 x1 §aNavigator", "food 20\nBob's menu: none");
		assertArrayEquals(new String[] {"bw_1"}, main.bungeeservers);
	}

	@Test
	void lobbyCommand() throws Exception {
		String out = run("join Alex lb", "Alex /lb", "Alex /lb help", "Alex /lb spawn", "Alex move 10 70 -5", "Alex /lb setspawn", "Alex /lb enablespawn", "Alex /lb foo");
		assertShows(out, "[Alex] §b#   §4Lobby by Northwind§b  #", "[Alex] §6/lb setspawn §2Legt den Spawnpunkt fest.", "[Alex] §6Der Spawnpunkt ist §cdeaktiviert§6.", "[Alex] §6Der Spawnpunkt wurde erfolgreich festgelegt.", "[Alex] §6Der Spawnpunkt wurde §aaktiviert§6.", "[Alex] §c/lb help");
		assertShows(config(), "enabled: true", "x: 10.0", "y: 70.0", "z: -5.0", "world: world");
		run("Alex /lb disablespawn");
		assertShows(config(), "enabled: false");
	}

	@Test
	void spawnCountsDownThenTeleports() throws Exception {
		config(SPAWN);
		// Sixty ticks cover the three-second countdown at 20 ticks a second, so the teleport is
		// printed within this one run.
		assertShows(run("join Alex lb", "wait 60"), "[Alex] §6Teleportiere ...", "Alex is teleported to world 10.0 70.0 -5.0");
	}

	@Test
	void menuOpensByCommandAndItem() throws Exception {
		config(SPAWN);
		String out = run("join Alex lb", "wait 1", "Alex /lbm");
		assertShows(out, "Alex opens menu §aNavigator\n  0: STAINED_GLASS_PANE:15 x1", "  3: BED:0 x1 §4Bedwars", "  5: GRASS:0 x1 §aSpawn");
		assertShows(run("Alex use 4"), "Alex opens menu §aNavigator", "PlayerInteractEvent cancelled");
		// A block picked up in build mode has no display name.
		Bukkit.getOnlinePlayers().iterator().next().getInventory().setItem(0, new ItemStack(Material.BED));
		// This BED has no display name, so the whole output is the uncancelled event and no menu
		// opens, though the Bedwars menu item is also a BED.
		assertEquals("PlayerInteractEvent not cancelled\n", run("Alex use 0"));
	}

	@Test
	void mainMenuClicks() throws Exception {
		config(SPAWN);
		// wait 200 lets the join teleport and the cooldown after it run out (rulesTest needs 60 +
		// 140 ticks), so clicking Spawn in slot 5 starts a new countdown instead of giving the
		// wait message.
		run("join Alex lb", "wait 200", "Alex /lbm");
		assertEquals("InventoryClickEvent cancelled\n", run("Alex click 0"));
		assertShows(run("Alex click 3"), "Alex opens menu §4Bedwars", "InventoryClickEvent cancelled");
		run("Alex /lbm");
		assertShows(run("Alex click 5", "Alex look"), "[Alex] §6Du wirst in 3 Sekunden", "Alex's menu: none");
	}

	@Test
	void typeMenuShowsLiveCounts() throws Exception {
		// lobby lacks the default prefix bw_, so the Bedwars menu holds only bw_1 in slot 0 before
		// the back item in 53; the item's amount and text both show its 3 of 10 players.
		String out = run("proxy bw_1 3", "proxy lobby 5", "join Alex lb", "wait 1", "Alex /lbm", "wait 1", "Alex click 3");
		assertShows(out, "Alex opens menu §4Bedwars\n  0: STAINED_CLAY:5 x3 §a1 [§bSpieler: 3/10]\n  53: BARRIER:0 x1 §4Zurück");
		assertShows(run("proxy bw_1 4", "wait 10"), "  0: STAINED_CLAY:5 x4 §a1 [§bSpieler: 4/10]");
	}

	@Test
	void typeMenuClicksConnectOrGoBack() throws Exception {
		run("proxy bw_1 3", "join Alex lb", "wait 1", "Alex /lbm", "wait 1", "Alex click 3");
		// The click sends Connect for bw_1, which the stub proxy prints instead of moving the
		// player.
		assertShows(run("Alex click 0"), "[Alex] §9§l[§b§lCloud§9§l]§r §b§lVerbinde mit Server §7§o§lbw_1§b§l ...", "Alex connects to bw_1");
		run("Alex /lbm", "wait 1", "Alex click 3");
		assertShows(run("Alex click 53"), "Alex opens menu §aNavigator");
	}

	@Test
	void proxyRepliesFillServersAndCounts() throws Exception {
		// bw_2 is added only after the first reply; within wait 21 the plug-in asks again, so the
		// list holds bw_2 without a rejoin.
		run("join Alex lb", "wait 1", "proxy bw_2 7", "wait 21");
		assertArrayEquals(new String[] {"bw_2"}, main.bungeeservers);
		run("Alex /lbm", "wait 1");
		// A new bungeemanager still gives 7, so the count is kept in shared state, not in the
		// instance.
		assertEquals(7, new bungeemanager().getPlayercount("bw_2"));
	}

	@Test
	void hideItemHidesShowsWithCooldown() throws Exception {
		String out = run("join Bob", "join Alex lb", "Alex use 2", "Alex look", "Alex use 2");
		assertShows(out, "  2: STICK:0 x1 §cSpieler sind unsichtbar", "Alex can't see: Bob", "[Alex] §cDu musst noch warten bevor du dies machen kannst.");
		assertShows(run("wait 100", "Alex use 2", "Alex look", "Alex use 2"), "  2: BLAZE_ROD:0 x1 §aSpieler sind sichtbar", "Alex can't see: \n", "[Alex] §cDu musst noch warten");
	}

	@Test
	void joinItemsStayInInventoryOutsideBuildMode() throws Exception {
		assertShows(run("join Alex lb", "Alex click 4", "Alex click 2"), "InventoryClickEvent cancelled\nInventoryClickEvent cancelled");
		assertShows(run("Alex /build", "Alex click 2"), "InventoryClickEvent not cancelled");
	}

	@Test
	void buildModeTogglesBreaking() throws Exception {
		String out = run("join Alex lb", "Alex break", "Alex /build", "Alex break", "Alex place", "Alex /build", "Alex place");
		assertEquals("Alex joins\nBlockBreakEvent cancelled\n[Alex] §6Du bist nun im Bau-Modus.\nBlockBreakEvent not cancelled\nBlockPlaceEvent not cancelled\n"
				+ "[Alex] §6Du bist nun §cnicht mehr§6 im Bau-Modus.\nBlockPlaceEvent cancelled\n", out);
	}

	@Test
	void protectionFollowsConfig() throws Exception {
		assertEquals("Alex joins\nEntityDamageEvent cancelled\nEntityDamageEvent cancelled\nFoodLevelChangeEvent cancelled\nWeatherChangeEvent cancelled\n",
				run("join Alex lb", "damage Alex", "damage", "Alex hunger", "weather"));
		stop();
		config("disable-damage: false\ncan-fight-with-monsters: true\ndisable-hunger: false\ndisable-weather: false\n");
		// food 19 shows that the uncancelled hunger line took one point from the starting 20.
		assertShows(run("join Alex lb", "damage Alex", "damage", "Alex hunger", "weather", "Alex look"),
				"EntityDamageEvent not cancelled\nEntityDamageEvent not cancelled\nFoodLevelChangeEvent not cancelled\nWeatherChangeEvent not cancelled", "food 19");
	}

	@Test
	void respawnAtSpawnWithItems() throws Exception {
		config(SPAWN);
		// The host empties all 36 slots on respawn, so the compass found in slot 4 afterwards was
		// given again, and the respawn place is SPAWN instead of the host's 0, 64, 0.
		String out = run("join Alex lb", "wait 200", "Alex move 1 2 3", "Alex respawn", "Alex look");
		assertShows(out, "Alex respawns in world 10.0 70.0 -5.0", "  4: COMPASS:0 x1 §aNavigator");
	}

	@Test
	void reloadReadsConfigAndSetsUpOnlinePlayers() throws Exception {
		run("join Alex lb");
		// The file is rewritten while the host runs, so the new slot 7 and menu name can only come
		// from /lobbyreload.
		config("mainmenu:\n  name: '&bHub'\nmenu-item:\n  slot: 7\n");
		String out = run("Alex /lobbyreload", "Alex look", "wait 1", "Alex /lbm");
		assertShows(out, "[Alex] §5Das Plugin wurde neu geladen!\nAlex is in", "  7: COMPASS:0 x1 §aNavigator", "Alex opens menu §bHub");
		assertLacks(out, "  4: COMPASS");
	}

	@Test
	void testCommand() throws Exception {
		assertEquals("[console] Dieser Befehl ist nur für Testzwecke gedacht.\n", run("console /lobbytest"));
	}
}
