/*
 * The three weather choices stored in the config, by name, in the JSON file.
 */
package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum WeatherMode {
	CLEAR,
	RAIN,
	THUNDER
}
