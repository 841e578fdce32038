/*
 * Runs the launcher in a child JVM that has this JVM's class path and a fresh temporary game
 * folder, and writes each test's commands to its standard input. It then checks the printed lines
 * and the files the run leaves behind. start closes that input after writing, so the client's read
 * loop reaches end of input and the process exits. config() then parses the saved preferences with
 * Gson.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.ClientPreferencesConfig;
import com.example.client.SensitivityProfile;
import com.example.client.WeatherMode;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as a user runs it: the stand-in launcher in its own JVM, typed commands on its standard input.
 */
class JobsTest {
	@TempDir
	Path gameDir;

	private String start(String commands) throws Exception {
		// The child gets the game folder through the fabric.gameDir property, which FabricLoader
		// reads. Its error output is merged in, so a failure's stack trace shows in the assertion
		// message.
		Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Dfabric.gameDir=" + this.gameDir, "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher").redirectErrorStream(true).start();
		try (OutputStream in = game.getOutputStream()) {
			in.write(commands.getBytes());
		}
		// All output is read before waitFor, so the child cannot block on a full output pipe while
		// this thread waits for it to exit.
		String out = new String(game.getInputStream().readAllBytes());
		assertEquals(0, game.waitFor(), out);
		return out;
	}

	private ClientPreferencesConfig config() throws Exception {
		return new Gson().fromJson(Files.readString(this.gameDir.resolve("config/timepreference.json")), ClientPreferencesConfig.class);
	}

	@Test
	void startLogsAndSeedsDefaultProfileFromOptions() throws Exception {
		// The Default profile is expected to take its sensitivity from this line, since no config
		// file exists yet. Empty commands make the client stop right after its start events.
		Files.writeString(this.gameDir.resolve("options.txt"), "mouseSensitivity:0.3\n");
		assertTrue(this.start("").contains("Time Preference loaded"));
		SensitivityProfile profile = this.config().profiles.get(0);
		assertEquals("Default", profile.name);
		assertEquals(0.3, profile.sensitivity);
	}

	@Test
	void timeWeatherScreenOverridesClientLevelOnly() throws Exception {
		String out = this.start("key I\njoin 50123\nkey I\nscreen\nclick 1\nslide 2 0.5\nclick 5\nworld\nkey Escape\nscreen\n");
		assertTrue(out.contains("Time and Weather\n1: [ ] Use my time and weather\n2: Time: 6000 ("), out);
		assertTrue(out.contains("3: Clear\n4: Rain\n5: Thunder\n6: Done\n"), out);
		// The expected time 60000 keeps the server's two whole days (50123 = 2 * 24000 + 2123) and
		// adds the chosen 12000, the value slider 0.5 is expected to store.
		assertTrue(out.contains("client level: time 60000, rain 1.0, thunder 1.0, raining true, thundering true\n"), out);
		assertTrue(out.contains("server level: time 50123, rain 0.0, thunder 0.0, raining false, thundering false\nno screen\n"), out);
		ClientPreferencesConfig config = this.config();
		assertTrue(config.timeWeatherEnabled);
		assertEquals(12000L, config.customTimeOfDay);
		assertEquals(WeatherMode.THUNDER, config.weatherMode);
	}

	@Test
	void disabledOverrideShowsServerValues() throws Exception {
		// The third word holds both the rain and thunder levels, 0.5 and 1, which the client
		// splits again.
		String out = this.start("join 50123 0.5 1\nworld\n");
		assertTrue(out.contains("client level: time 50123, rain 0.5, thunder 1.0, raining true, thundering true\n"), out);
	}

	@Test
	void sensitivityProfilesAddRenameUseAndKeepTheLast() throws Exception {
		// Deletes a profile before the active one, then the active one: the profile left in its place is applied.
		String out = this.start("join 0\nkey P\nclick 6\ntype 1 Fast\nslide 2 0.75\nclick 5\nclick 6\nslide 2 0.25\nclick 3\nclick 3\nclick 7\nclick 7\nclick 7\nscreen\n");
		// The toast shows sensitivity as twice the option value in percent: 0.75 gives 150.0% and
		// 0.25 gives 50.0%.
		assertTrue(out.contains("toast: Sensitivity profile: Fast | Sensitivity 150.0%\n"), out);
		assertTrue(out.contains("toast: Sensitivity profile: Profile 3 | Sensitivity 50.0%\n"), out);
		assertTrue(out.contains("1: Name: Profile 3\n"), out);
		assertTrue(Files.readString(this.gameDir.resolve("options.txt")).contains("mouseSensitivity:0.25"));
		// Three deletes among three profiles leave one, so the last profile is kept.
		assertEquals(1, this.config().profiles.size());
	}
}
