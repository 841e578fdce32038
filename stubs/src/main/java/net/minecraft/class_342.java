// Stand-in for Minecraft's text field: its text, cut to its maximum length, and a listener told of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> listener = text -> {
	};

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	public void method_1852(String text) {
		this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
		this.listener.accept(this.text);
	}

	@Override
	public String toString() {
		return super.toString() + ": " + this.text;
	}
}
