/*
 * Screen for editing the sensitivity profile list: rename, change the value, step between entries,
 * add, delete and make one active. selectedIndex chooses which profile the widgets edit, while
 * config.activeProfileIndex chooses which one is pushed to the game; the two differ until "use" is
 * pressed. Each edit saves the config at once, and edits to the active profile also go through
 * PreferenceServices.applyProfileToGame so the game option follows.
 */
package com.example.client;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SensitivityProfileScreen extends class_437 {
	private final class_437 parent;
	private final class_310 minecraft;
	private final ClientPreferencesConfig config;
	/**
	 * Must always be a valid index into config.profiles, since the name box, the slider and the
	 * delete action read the list at this position without checking.
	 */
	private int selectedIndex;
	private class_342 nameBox;
	private ProfileSensitivitySlider sensitivitySlider;

	public SensitivityProfileScreen(class_437 parent, class_310 minecraft, ClientPreferencesConfig config) {
		super(class_2561.method_43471("timepreference.screen.sensitivity.title"));
		this.parent = parent;
		this.minecraft = minecraft;
		this.config = config;
		// The inner Math.max keeps the upper bound at zero for an empty list, so selection starts
		// at 0 rather than -1.
		this.selectedIndex = Math.max(0, Math.min(config.activeProfileIndex, Math.max(0, config.profiles.size() - 1)));
	}

	/**
	 * Needs both widgets built, which is why method_25426 calls it only after creating them.
	 */
	private void refreshFields() {
		SensitivityProfile p = this.config.profiles.get(this.selectedIndex);
		this.nameBox.method_1852(p.name);
		this.sensitivitySlider.syncFrom(p);
	}

	protected void method_25426() {
		int cx = this.field_22789 / 2;
		int y = 50;
		this.nameBox = new class_342(this.field_22793, cx - 100, y, 200, 20, class_2561.method_43471("timepreference.sensitivity.name"));
		this.nameBox.method_1880(48);
		// Saves on each change to the box; a blank name is stored as "Profile", so the list never
		// holds an empty name from this box.
		this.nameBox.method_1863(s -> {
			this.config.profiles.get(this.selectedIndex).name = s.isBlank() ? "Profile" : s;
			this.config.save();
		});
		this.method_37063(this.nameBox);
		y += 28;

		// Clamped so an out-of-range stored value starts the slider within 0..1.
		double sensitivity = Math.max(0.0, Math.min(1.0, this.config.profiles.get(this.selectedIndex).sensitivity));
		this.sensitivitySlider = new ProfileSensitivitySlider(cx - 100, y, 200, 20, sensitivity);
		this.method_37063(this.sensitivitySlider);
		y += 28;

		// The previous and next handlers stop at the ends of the list, leaving the selection
		// unchanged there.
		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.sensitivity.prev"), b -> {
			if (this.selectedIndex > 0) {
				this.selectedIndex--;
				this.refreshFields();
			}
		}).method_46434(cx - 100, y, 60, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.sensitivity.next"), b -> {
			if (this.selectedIndex < this.config.profiles.size() - 1) {
				this.selectedIndex++;
				this.refreshFields();
			}
		}).method_46434(cx + 40, y, 60, 20).method_46431());
		y += 28;

		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.sensitivity.use"), b -> PreferenceServices.applyProfileToGame(this.minecraft, this.config, this.selectedIndex, true)).method_46434(cx - 100, y, 95, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.sensitivity.add"), b -> {
			// Numbers from the size before the add, so with two profiles the new one is "Profile
			// 3"; it starts from the game's current sensitivity.
			this.config.profiles.add(new SensitivityProfile("Profile " + (this.config.profiles.size() + 1), this.minecraft.field_1690.method_42495().method_41753()));
			this.selectedIndex = this.config.profiles.size() - 1;
			this.config.save();
			this.method_41843();
		}).method_46434(cx + 5, y, 95, 20).method_46431());
		y += 28;

		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.sensitivity.delete"), b -> {
			// The last remaining profile cannot be deleted, so the list is never left empty.
			if (this.config.profiles.size() <= 1) {
				return;
			}

			this.config.profiles.remove(this.selectedIndex);
			// The active profile keeps its mark when one before it goes; when the active one goes,
			// the profile that takes its place is pushed to the game.
			if (this.selectedIndex < this.config.activeProfileIndex) {
				// With profiles A, B, C, C active at 2 and A deleted, the active index drops to 1
				// and still points at C.
				this.config.activeProfileIndex--;
			} else if (this.selectedIndex == this.config.activeProfileIndex) {
				// Deleting the last entry, as B in A, B with B active, passes index 1, which
				// applyProfileToGame clamps to 0, making A active.
				PreferenceServices.applyProfileToGame(this.minecraft, this.config, this.selectedIndex, true);
			}
			// Pulls the selection back onto the new last entry when the deleted one was at the
			// end.
			this.selectedIndex = Math.min(this.selectedIndex, this.config.profiles.size() - 1);
			if (this.config.activeProfileIndex >= this.config.profiles.size()) {
				this.config.activeProfileIndex = this.config.profiles.size() - 1;
			}

			this.config.save();
			this.method_41843();
		}).method_46434(cx - 100, y, 200, 20).method_46431());
		y += 34;

		// Math.min keeps the button at least 30 pixels above the bottom edge on short windows.
		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.minecraft.method_1507(this.parent)).method_46434(cx - 50, Math.min(y, this.field_22790 - 30), 100, 20).method_46431());
		this.refreshFields();
	}

	@Override
	public void method_25419() {
		this.minecraft.method_1507(this.parent);
	}

	@Environment(EnvType.CLIENT)
	private final class ProfileSensitivitySlider extends class_357 {
		ProfileSensitivitySlider(int x, int y, int width, int height, double value) {
			super(x, y, width, height, class_2561.method_43473(), value);
			// Builds the label once here so the slider shows its percentage before the value is
			// first changed.
			this.method_25346();
		}

		void syncFrom(SensitivityProfile p) {
			// Clamps before setting, matching the range the constructor receives.
			this.method_25347(Math.max(0.0, Math.min(1.0, p.sensitivity)));
			this.method_25346();
		}

		@Override
		protected void method_25346() {
			// Uses the same 0..1 to 0..200% scale as the message built in PreferenceServices.
			double pct = this.field_22753 * 200.0;
			this.method_25355(class_2561.method_43469("timepreference.sensitivity.slider", String.format(Locale.ROOT, "%.1f%%", pct)));
		}

		@Override
		protected void method_25344() {
			// Writes into whichever profile is selected, which can differ from the active one.
			SensitivityProfile p = SensitivityProfileScreen.this.config.profiles.get(SensitivityProfileScreen.this.selectedIndex);
			p.sensitivity = this.field_22753;
			SensitivityProfileScreen.this.config.save();
			// Only the active profile's change reaches the game; other profiles are just saved.
			if (SensitivityProfileScreen.this.selectedIndex == SensitivityProfileScreen.this.config.activeProfileIndex) {
				PreferenceServices.applyProfileToGame(SensitivityProfileScreen.this.minecraft, SensitivityProfileScreen.this.config, SensitivityProfileScreen.this.selectedIndex, true);
			}

		}
	}
}
