/*
 * Holds the client preferences that Gson writes to and reads from a pretty-printed JSON file in
 * the Fabric config directory. loadOrCreate either writes a fresh default file or reads the
 * existing one and repairs it: at least one profile, a clamped active index, a non-null weather
 * mode and a time inside one day. Every editor in the screens mutates the public fields directly
 * and then calls save, which rewrites the whole file.
 */
package com.example.client;

import com.example.TimePreference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class ClientPreferencesConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Resolved once when the class loads, giving the file "timepreference.json" in the config
	 * directory.
	 */
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(TimePreference.MOD_ID + ".json");

	public boolean timeWeatherEnabled;
	public long customTimeOfDay = 6000L;
	public WeatherMode weatherMode = WeatherMode.CLEAR;
	public List<SensitivityProfile> profiles = new ArrayList<>();
	public int activeProfileIndex;

	/**
	 * Used whenever stored data is missing or unreadable, so a config always starts with exactly
	 * one profile named "Default".
	 */
	public static ClientPreferencesConfig loadDefaults(double vanillaSensitivity) {
		ClientPreferencesConfig c = new ClientPreferencesConfig();
		c.profiles.add(new SensitivityProfile("Default", vanillaSensitivity));
		return c;
	}

	public static ClientPreferencesConfig loadOrCreate(double vanillaSensitivity) {
		// A missing file gets defaults that are written at once; the read-failure paths below
		// return defaults without saving.
		if (!Files.isRegularFile(PATH)) {
			ClientPreferencesConfig fresh = loadDefaults(vanillaSensitivity);
			fresh.save();
			return fresh;
		}

		try (BufferedReader reader = Files.newBufferedReader(PATH)) {
			ClientPreferencesConfig loaded = GSON.fromJson(reader, ClientPreferencesConfig.class);
			// Gson returns null for an empty file; fields missing from the JSON keep their
			// initializer values because Gson builds the object through its no-argument
			// constructor.
			if (loaded == null) {
				return loadDefaults(vanillaSensitivity);
			}

			if (loaded.profiles == null || loaded.profiles.isEmpty()) {
				loaded.profiles = new ArrayList<>();
				loaded.profiles.add(new SensitivityProfile("Default", vanillaSensitivity));
			}

			// Clamps into the profile list, for example 5 with two profiles becomes 1 and -3
			// becomes 0.
			loaded.activeProfileIndex = Math.max(0, Math.min(loaded.activeProfileIndex, loaded.profiles.size() - 1));
			if (loaded.weatherMode == null) {
				loaded.weatherMode = WeatherMode.CLEAR;
			}

			// Wrap the stored time into a single day (0..23999)
			loaded.customTimeOfDay %= 24000L;
			// Java's remainder keeps the sign, so -1000 stays -1000 and the addition turns it into
			// 23000; 50000 wraps to 2000.
			if (loaded.customTimeOfDay < 0L) {
				loaded.customTimeOfDay += 24000L;
			}

			return loaded;
		} catch (IOException | JsonParseException e) {
			TimePreference.LOGGER.warn("Could not read config, using defaults", e);
			return loadDefaults(vanillaSensitivity);
		}
	}

	/**
	 * Failures are only logged, so callers carry on with the in-memory values even when the file
	 * could not be written.
	 */
	public void save() {
		try {
			Files.createDirectories(PATH.getParent());
			try (BufferedWriter writer = Files.newBufferedWriter(PATH)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException e) {
			TimePreference.LOGGER.warn("Could not save config", e);
		}
	}

	/**
	 * Clamps the index again because the screens can change activeProfileIndex and the list after
	 * loading.
	 */
	public SensitivityProfile getActiveProfile() {
		return profiles.get(Math.max(0, Math.min(activeProfileIndex, profiles.size() - 1)));
	}
}
