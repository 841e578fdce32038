// Stand-in for Minecraft's client: no window; it reads the typed commands of the README from standard input.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 implements Runnable {
	private static class_310 instance;
	public final class_315 field_1690 = new class_315(FabricLoader.getInstance().getGameDir().resolve("options.txt"));
	public class_746 field_1724;
	public class_638 field_1687;
	public class_437 field_1755;
	private final class_327 textRenderer = new class_327();
	private class_1937 serverLevel;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		if (screen != null) {
			screen.field_22787 = this;
			// The size is fixed here, whereas Minecraft gives a screen the window's scaled width
			// and height.
			screen.field_22789 = 427;
			screen.field_22790 = 240;
			screen.field_22793 = this.textRenderer;
			screen.method_41843();
		}
	}

	@Override
	public void run() {
		ClientLifecycleEvents.CLIENT_STARTED.listeners().forEach(listener -> listener.onClientStarted(this));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
				try {
					this.command(line.trim().split("\\s+", 3));
				} catch (RuntimeException e) {
					System.out.println("error: " + e);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void command(String[] words) {
		switch (words[0]) {
			case "join" -> {
				String[] weather = words.length > 2 ? words[2].split("\\s+") : new String[] {"0", "0"};
				class_5217 properties = new class_5217(Long.parseLong(words[1]));
				float rain = Float.parseFloat(weather[0]);
				float thunder = Float.parseFloat(weather[1]);
				this.field_1724 = new class_746();
				this.field_1687 = new class_638(properties, rain, thunder);
				this.serverLevel = new class_1937(properties, rain, thunder);
			}
			case "key" -> {
				int code = words[1].equals("Escape") ? 256 : Character.toUpperCase(words[1].charAt(0));
				if (this.field_1755 != null) {
					if (code == 256) {
						// Escape always closes the screen here, whereas Minecraft first asks the
						// screen whether Escape may close it.
						this.field_1755.method_25419();
					}
				} else if (this.field_1687 != null) {
					// Out of a world the title screen would take the keys, so only in one do bindings get presses.
					class_304.REGISTERED.stream().filter(binding -> binding.code == code).forEach(binding -> binding.presses++);
				}
				this.tick();
			}
			case "tick" -> this.tick();
			case "screen" -> {
				if (this.field_1755 == null) {
					System.out.println("no screen");
					return;
				}
				System.out.println(this.field_1755.title.getString());
				for (int i = 0; i < this.field_1755.widgets.size(); i++) {
					System.out.println((i + 1) + ": " + this.field_1755.widgets.get(i));
				}
			}
			case "click" -> this.widget(words[1]).onClick();
			case "type" -> ((class_342)this.widget(words[1])).method_1852(words.length > 2 ? words[2] : "");
			case "slide" -> {
				class_357 slider = (class_357)this.widget(words[1]);
				slider.method_25347(Double.parseDouble(words[2]));
				slider.method_25344();
				slider.method_25346();
			}
			case "world" -> {
				printLevel("client level", this.field_1687);
				printLevel("server level", this.serverLevel);
			}
			default -> System.out.println("unknown command: " + words[0]);
		}
	}

	private class_339 widget(String number) {
		return this.field_1755.widgets.get(Integer.parseInt(number) - 1);
	}

	private void tick() {
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
	}

	private static void printLevel(String name, class_1937 level) {
		System.out.println(name + ": time " + level.method_8532() + ", rain " + level.method_8430(1.0F) + ", thunder " + level.method_8478(1.0F) + ", raining " + level.method_8419() + ", thundering " + level.method_8546());
	}
}
