/*
 * Checks the branches the job tests pass by, with the same host lines: joins without permissions
 * or with bypasses, cancelled countdowns, load colours, a bad config and console senders.
 */
package de.telmetec.lobby;

import org.junit.jupiter.api.Test;

/**
 * The rules and branches that the jobs rest on.
 */
class rulesTest extends hosttest {

	@Test
	void permissionsOfTheJoinItems() throws Exception {
		assertShows(run("join Bob", "Bob look"), "food 20\nBob's menu: none");
		stop();
		// permission: none gives Carl both items without lb; once in build mode the compass opens
		// no menu.
		config("menu-item:\n  permission: none\nplayerhide-item:\n  permission: none\n");
		String out = run("join Carl", "wait 1", "Carl use 4", "Carl use 2", "Carl look");
		assertShows(out, "Carl opens menu §aNavigator", "  2: STICK:0 x1 §cSpieler sind unsichtbar");
		assertLacks(out, "Berechtigung");
		assertLacks(run("Carl /build", "Carl use 4"), "opens menu");
		// Dora's bypass lets a second use follow the first without the wait message.
		assertLacks(run("join Dora lb lb.playerhidecooldownbypass", "Dora use 2", "Dora use 2"), "warten");
	}

	@Test
	void spawnCountdownCooldownAndBypass() throws Exception {
		assertShows(run("join Alex lb", "Alex /spawn"), "[Alex] §cDer Spawnpunkt ist nicht aktiviert.");
		run("Alex /lb enablespawn");
		// Moving during the countdown cancels it, and a /spawn 60 ticks later still meets the
		// cooldown; after 140 more it works, and with no setspawn the spawn is world 0.0 0.0 0.0.
		String out = run("Alex /spawn", "Alex move 1 2 3", "wait 60", "Alex /spawn");
		assertShows(out, "[Alex] §cTeleportation abgebrochen!", "[Alex] §cDu musst noch warten bevor du dies machen kannst.");
		assertLacks(out, "teleported");
		assertShows(run("wait 140", "Alex /spawn", "wait 60"), "Alex is teleported to world 0.0 0.0 0.0");
		assertShows(run("join Bob lb lb.spawncooldownbypass", "Bob /spawn"), "[Bob] §6Teleportiere ...\nBob is teleported");
	}

	@Test
	void typeMenuColoursByLoadAndErrorItem() throws Exception {
		run("proxy bw_1 3", "proxy bw_2 10", "proxy bw_3 12", "join Alex lb", "wait 1", "Alex /lbm", "wait 1", "proxy bw_4 2", "wait 20");
		// Clay data follows load against the maximum 10: 3 gives 5, 10 gives 14, 12 gives 10;
		// bw_4, listed but not yet counted, is the error item with data 11 until wait 10 brings
		// its count 2.
		String out = run("Alex click 3");
		assertShows(out, "  0: STAINED_CLAY:5 x3 §a1", "  1: STAINED_CLAY:14 x10 §a2 [§bSpieler: 10/10]", "  2: STAINED_CLAY:10 x12 §a3 [§bSpieler: 12/10]",
				"  3: STAINED_CLAY:11 x1 §44 [§4FEHLER! BITTE SERVERTEAM MELDEN!]");
		assertShows(run("wait 10"), "  3: STAINED_CLAY:5 x2 §a4 [§bSpieler: 2/10]");
	}

	@Test
	void typeItemWithoutColonIsAConfigError() throws Exception {
		config("types:\n  Bedwars:\n    item: BED\n");
		assertShows(run("join Alex lb", "wait 1", "Alex /lbm"), "[Alex] §cDie Konfiguration enthält Fehler! Bitte überprüfe sie.");
	}

	@Test
	void consoleIsRefusedWherePlayersAreNeeded() throws Exception {
		String refused = "[console] §cDies kann nur ein Spieler machen!\n";
		assertShows(run("console /build", "console /spawn", "console /lb setspawn", "console /lbm"), refused + refused + refused + refused);
	}

	@Test
	void hideStateSurvivesRejoin() throws Exception {
		run("join Alex lb", "Alex use 2");
		stop();
		// The new host has new Player objects, yet Alex still holds the STICK and does not see
		// Bob.
		assertShows(run("join Bob", "join Alex lb", "Alex look"), "  2: STICK:0 x1 §cSpieler sind unsichtbar", "Alex can't see: Bob");
	}

	@Test
	void laterStartKeepsValuesAndAddsMissingDefaults() throws Exception {
		config("mainmenu:\n  name: '&bHub'\n");
		run();
		stop();
		run();
		assertShows(config(), "name: '&bHub'", "size: 1", "menu-item:", "Bedwars:");
	}
}
