// Stand-in for Minecraft's widget base: its message; nothing is drawn, so position and size are not kept.
package net.minecraft;

public abstract class class_339 {
	private class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.message = message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	/** What a click does; the stand-in client calls it for `click`. */
	void onClick() {
	}

	@Override
	public String toString() {
		return this.message.getString();
	}
}
