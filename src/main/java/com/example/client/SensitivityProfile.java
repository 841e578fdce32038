/*
 * One named sensitivity value stored as an element of the config's JSON profile list; the
 * no-argument constructor lets Gson fill it while keeping these defaults.
 */
package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SensitivityProfile {
	public String name = "Profile";
	/**
	 * Kept in 0..1 by the code that applies it; 0.5 displays as 100%.
	 */
	public double sensitivity = 0.5;

	public SensitivityProfile() {
	}

	public SensitivityProfile(String name, double sensitivity) {
		this.name = name;
		this.sensitivity = sensitivity;
	}
}
