/*
 * Calls the preferences loader directly in this JVM against the config folder that FabricLoader
 * resolves. Every test uses that one shared file, so each test deletes or rewrites it first.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class ClientPreferencesTest {
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("timepreference.json");

	@Test
	void missingFileIsWrittenWithDefaultProfile() throws Exception {
		Files.deleteIfExists(FILE);
		ClientPreferencesConfig.loadOrCreate(0.3);
		// The file from the first call holds 0.3. Getting 0.3 back despite passing 0.9 shows the
		// file was written and read, not rebuilt from the argument.
		SensitivityProfile written = ClientPreferencesConfig.loadOrCreate(0.9).getActiveProfile();
		assertEquals("Default", written.name);
		assertEquals(0.3, written.sensitivity);
	}

	@Test
	void unreadableFileGivesDefaultsAndIsLeftAsItWas() throws Exception {
		for (String text : new String[] {"", "{broken"}) {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, text);
			assertEquals(0.3, ClientPreferencesConfig.loadOrCreate(0.3).getActiveProfile().sensitivity);
			assertEquals(text, Files.readString(FILE));
		}
	}

	@Test
	void loadedValuesAreBroughtIntoRange() throws Exception {
		Files.createDirectories(FILE.getParent());
		Files.writeString(FILE, "{\"activeProfileIndex\": 5, \"profiles\": [{}, {}], \"weatherMode\": \"SNOW\", \"customTimeOfDay\": -1000}");
		ClientPreferencesConfig config = ClientPreferencesConfig.loadOrCreate(0.3);
		// Index 5 with two profiles falls to the last index, 1. The unknown SNOW gives CLEAR, and
		// -1000 wraps to 23000 (-1000 + 24000).
		assertEquals(1, config.activeProfileIndex);
		assertEquals(WeatherMode.CLEAR, config.weatherMode);
		assertEquals(23000L, config.customTimeOfDay);
	}

	@Test
	void applyingProfileClampsIndexAndSensitivity() {
		ClientPreferencesConfig config = ClientPreferencesConfig.loadDefaults(0.3);
		config.profiles.add(new SensitivityProfile("Fast", 1.7));
		class_310 client = new class_310();
		PreferenceServices.applyProfileToGame(client, config, 9, false);
		// Index 9 is brought to 1, the last of two profiles, and 1.7 is cut to 1.0 in both the
		// profile and the game option.
		assertEquals(1, config.activeProfileIndex);
		assertEquals(1.0, config.profiles.get(1).sensitivity);
		assertEquals(1.0, client.field_1690.method_42495().method_41753());
	}
}
