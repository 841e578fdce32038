// Stand-in for Minecraft's game options: the mouse sensitivity, kept in options.txt of the game folder.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_315 {
	private final Path file;
	private final Map<String, String> lines = new LinkedHashMap<>();
	private final class_7172<Double> mouseSensitivity;

	public class_315(Path file) {
		this.file = file;
		try {
			if (Files.isRegularFile(file)) {
				for (String line : Files.readAllLines(file)) {
					int colon = line.indexOf(':');
					if (colon > 0) {
						this.lines.put(line.substring(0, colon), line.substring(colon + 1));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.mouseSensitivity = new class_7172<>(Double.parseDouble(this.lines.getOrDefault("mouseSensitivity", "0.5")));
	}

	public class_7172<Double> method_42495() {
		return this.mouseSensitivity;
	}

	public void method_1640() {
		// Only the lines read from the file plus mouseSensitivity are written, whereas Minecraft
		// writes every option it knows.
		this.lines.put("mouseSensitivity", String.valueOf(this.mouseSensitivity.method_41753()));
		StringBuilder text = new StringBuilder();
		this.lines.forEach((key, value) -> text.append(key).append(':').append(value).append('\n'));
		try {
			Files.createDirectories(this.file.toAbsolutePath().getParent());
			Files.writeString(this.file, text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
