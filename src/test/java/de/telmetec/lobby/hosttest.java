/*
 * Base for the host tests. Before each test it deletes the plugins folder and resets main's static
 * state, and after each test it stops any server the test started. A test drives the host through
 * run, which starts a Server on first use with its output going to bytes, feeds it lines and
 * returns only what those lines printed. config writes or reads the plug-in's config.yml, and
 * assertShows and assertLacks check that output for each given text.
 */
package de.telmetec.lobby;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the plug-in in the host, as the README's start does, from a clean server folder.
 */
abstract class hosttest {

	static final Path CONFIG = Paths.get("plugins/Lobby/config.yml");

	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void clean() throws IOException {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				// Reverse order deletes each file before its folder, as File.delete removes a
				// directory only once it is empty.
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		// main's fields are static, so without this one test's build players and server lists
		// would carry over into the next.
		main.buildplayers.clear();
		main.arewaitingforspawncmd.clear();
		main.arewaitingforplayerhide.clear();
		main.bungeeservers = null;
		main.bungeeserverplayers = "";
		main.bungeeserverplayerlist = null;
	}

	@AfterEach
	void stop() {
		if (server != null) {
			server.stop();
			// A null server makes the next run start a new host, which tests use after stop() to
			// restart with another config.
			server = null;
		}
	}

	/**
	 * Starts the host if it isn't running, runs the typed lines and gives what they printed.
	 */
	String run(String... lines) throws Exception {
		if (server == null) {
			server = new Server(new PrintStream(bytes, true, "UTF-8"));
			server.start();
		}
		for (String line : lines) {
			server.run(line);
		}
		String out = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		bytes.reset();
		return out;
	}

	static void config(String yaml) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, yaml.getBytes(StandardCharsets.UTF_8));
	}

	static String config() throws IOException {
		return new String(Files.readAllBytes(CONFIG), StandardCharsets.UTF_8);
	}

	static void assertShows(String out, String... expected) {
		for (String e : expected) {
			assertTrue(out.contains(e), () -> "expected \"" + e + "\" in:\n" + out);
		}
	}

	static void assertLacks(String out, String... unexpected) {
		for (String e : unexpected) {
			assertFalse(out.contains(e), () -> "unexpected \"" + e + "\" in:\n" + out);
		}
	}
}
