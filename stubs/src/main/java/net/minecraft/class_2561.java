// Stand-in for Minecraft's text: a translation key and its arguments, shown through the loaded mods' and the game's en_us.json.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;

	static {
		List<String> namespaces = new ArrayList<>(FabricLoader.getInstance().modIds);
		namespaces.add("minecraft");
		for (String namespace : namespaces) {
			InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
			if (in == null) {
				continue;
			}
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public static class_2561 method_43473() {
		return new class_2561("", new Object[0]);
	}

	public String getString() {
		Object[] shown = new Object[this.args.length];
		for (int i = 0; i < shown.length; i++) {
			shown[i] = this.args[i] instanceof class_2561 text ? text.getString() : this.args[i];
		}
		// Arguments are filled by String.format, so Java format specifiers apply. Minecraft parses
		// only %s, %n$s and %% itself.
		return String.format(LANGUAGE.getOrDefault(this.key, this.key), shown);
	}
}
