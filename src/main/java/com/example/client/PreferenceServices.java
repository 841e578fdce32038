/*
 * Static helpers that push a chosen sensitivity profile into the game's options and report the
 * switch through a message built from two translation keys. applyProfileToGame clamps both the
 * index and the stored sensitivity, marks the profile active, writes the game option, then saves
 * the config, so the file and the game agree afterwards.
 */
package com.example.client;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;

@Environment(EnvType.CLIENT)
public final class PreferenceServices {
	private PreferenceServices() {
	}

	public static void showSensitivitySwapToast(class_310 minecraft, String profileName, double sensitivity) {
		// The option value 0..1 is shown as 0..200%, like the vanilla slider
		double percent = sensitivity * 200.0;
		// Locale.ROOT keeps the decimal point fixed, so 0.5 becomes "100.0%" whatever the system
		// locale is.
		String pct = String.format(Locale.ROOT, "%.1f%%", percent);
		class_2561 title = class_2561.method_43469("timepreference.toast.switched", profileName);
		class_2561 subtitle = class_2561.method_43469("timepreference.toast.sensitivity_value", pct);
		class_370.method_29047(minecraft, class_370.class_9037.field_47588, title, subtitle);
	}

	public static void applyProfileToGame(class_310 minecraft, ClientPreferencesConfig config, int profileIndex, boolean showToast) {
		// A null or empty list leaves the game option, the active index and the file untouched.
		if (config.profiles == null || config.profiles.isEmpty()) {
			return;
		}

		// Out-of-range indexes clamp, so callers can pass a slot one past the end after a
		// deletion.
		int i = Math.max(0, Math.min(profileIndex, config.profiles.size() - 1));
		SensitivityProfile p = config.profiles.get(i);
		config.activeProfileIndex = i;
		// The clamped value is written back into the profile, so a stored 1.3 becomes 1.0 and the
		// message reads 200.0%.
		double v = Math.max(0.0, Math.min(1.0, p.sensitivity));
		p.sensitivity = v;

		minecraft.field_1690.method_42495().method_41748(v);
		// The config is saved only after the game option is written, so the saved active index
		// matches the value just applied.
		minecraft.field_1690.method_1640();
		config.save();

		if (showToast) {
			showSensitivitySwapToast(minecraft, p.name, v);
		}
	}
}
