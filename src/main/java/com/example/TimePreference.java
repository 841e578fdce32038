/*
 * Registers the common mod entry point, whose only action is to log a line once initialization
 * runs.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimePreference implements ModInitializer {
	public static final String MOD_ID = "timepreference";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Time Preference loaded");
	}
}
