/*
 * Client entry point that registers two key bindings, loads the shared preferences object once the
 * client has started and opens one of two settings screens when its binding fires. Bindings are
 * registered before any tick can read them, and CONFIG stays null until the CLIENT_STARTED
 * callback runs. The tick handler does nothing until CONFIG is loaded, then hands the same CONFIG
 * instance to whichever screen it opens, so both screens edit and save one shared object.
 */
package com.example;

import com.example.client.ClientPreferencesConfig;
import com.example.client.SensitivityProfileScreen;
import com.example.client.TimeWeatherScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TimePreferenceClient implements ClientModInitializer {
	private static final class_304.class_11900 CATEGORY = new class_304.class_11900(class_2960.method_60655(TimePreference.MOD_ID, "keys"));

	/**
	 * Set only by the CLIENT_STARTED callback, so getConfig returns null before that event has
	 * fired.
	 */
	private static ClientPreferencesConfig CONFIG;
	private static class_304 openTimeWeatherScreenKey;
	private static class_304 openSensitivityScreenKey;

	public static ClientPreferencesConfig getConfig() {
		return CONFIG;
	}

	@Override
	public void onInitializeClient() {
		openTimeWeatherScreenKey = KeyBindingHelper.registerKeyBinding(new class_304("key.timepreference.time_weather", class_3675.class_307.field_1668, GLFW.GLFW_KEY_I, CATEGORY));
		openSensitivityScreenKey = KeyBindingHelper.registerKeyBinding(new class_304("key.timepreference.sensitivity", class_3675.class_307.field_1668, GLFW.GLFW_KEY_P, CATEGORY));

		// The double read from client.field_1690 seeds the "Default" profile when no file exists
		// or the file cannot be read.
		ClientLifecycleEvents.CLIENT_STARTED.register(client -> CONFIG = ClientPreferencesConfig.loadOrCreate(client.field_1690.method_42495().method_41753()));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Returns early until the config is loaded and both client.field_1724 and
			// client.field_1687 are non-null, so no screen opens before then.
			if (CONFIG == null || client.field_1724 == null || client.field_1687 == null) {
				return;
			}

			// Loops while method_1436 returns true, opening the screen on each pass; the second
			// binding's loop below runs the same way on the same tick.
			while (openTimeWeatherScreenKey.method_1436()) {
				client.method_1507(new TimeWeatherScreen(client.field_1755, CONFIG));
			}

			while (openSensitivityScreenKey.method_1436()) {
				client.method_1507(new SensitivityProfileScreen(client.field_1755, client, CONFIG));
			}
		});
	}
}
