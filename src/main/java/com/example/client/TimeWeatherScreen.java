/*
 * Screen that edits the config's time and weather preferences: an enable checkbox, a time-of-day
 * slider and three weather buttons. Each control writes its field on the shared config and saves
 * immediately; the code here only stores these values and never reads them back to change the
 * game. The done button and method_25419 both return to the screen that opened this one.
 */
package com.example.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class TimeWeatherScreen extends class_437 {
	private final class_437 parent;
	private final ClientPreferencesConfig config;

	public TimeWeatherScreen(class_437 parent, ClientPreferencesConfig config) {
		super(class_2561.method_43471("timepreference.screen.time_weather.title"));
		this.parent = parent;
		this.config = config;
	}

	protected void method_25426() {
		int cx = this.field_22789 / 2;
		int y = 60;
		// The checkbox starts from the stored flag, and its callback stores and saves each change.
		this.method_37063(class_4286.method_54787(class_2561.method_43471("timepreference.time_weather.enable"), this.field_22793).method_54789(cx - 100, y).method_54794(this.config.timeWeatherEnabled).method_54791((box, checked) -> {
			this.config.timeWeatherEnabled = checked;
			this.config.save();
		}).method_54788());
		y += 28;

		// Slider value 0..1 maps to the time of day 0..23999
		var timeSlider = new class_357(cx - 100, y, 200, 20, class_2561.method_43473(), this.config.customTimeOfDay / 23999.0) {
			// The default 6000 starts the slider at 6000/23999, about 0.25001, which rounds back
			// to 6000 on the label.
			protected void method_25346() {
				// Rounds as saving does, so the label shows the time that is stored.
				this.method_25355(class_2561.method_43469("timepreference.time_weather.time", Math.round(this.field_22753 * 23999.0)));
			}

			protected void method_25344() {
				// Rounding maps slider 0.25 to round(5999.75) = 6000, and the ends 0 and 1 to 0
				// and 23999.
				TimeWeatherScreen.this.config.customTimeOfDay = Math.round(this.field_22753 * 23999.0);
				TimeWeatherScreen.this.config.save();
			}
		};
		// Called by hand because nothing in the anonymous class sets the label when it is
		// constructed.
		timeSlider.method_25346();
		this.method_37063(timeSlider);
		y += 28;

		// Each weather button stores its mode and saves at once; nothing here marks which mode is
		// currently chosen.
		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.weather.clear"), b -> {
			this.config.weatherMode = WeatherMode.CLEAR;
			this.config.save();
		}).method_46434(cx - 102, y, 68, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.weather.rain"), b -> {
			this.config.weatherMode = WeatherMode.RAIN;
			this.config.save();
		}).method_46434(cx - 32, y, 68, 20).method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43471("timepreference.weather.thunder"), b -> {
			this.config.weatherMode = WeatherMode.THUNDER;
			this.config.save();
		}).method_46434(cx + 38, y, 68, 20).method_46431());
		y += 34;

		// The extra 10 pixels put the done button lower than on the sensitivity screen, while
		// Math.min keeps it 30 pixels above the bottom edge.
		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.field_22787.method_1507(this.parent)).method_46434(cx - 50, Math.min(y + 10, this.field_22790 - 30), 100, 20).method_46431());
	}

	@Override
	public void method_25419() {
		this.field_22787.method_1507(this.parent);
	}
}
