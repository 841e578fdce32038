// Stand-in for Minecraft's key binding: the stand-in client queues a press for each typed key on its code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> REGISTERED = new ArrayList<>();
	final int code;
	int presses;

	public class_304(String key, class_3675.class_307 type, int code, class_304.class_11900 category) {
		this.code = code;
	}

	public boolean method_1436() {
		if (this.presses == 0) {
			return false;
		}
		this.presses--;
		return true;
	}

	public record class_11900(class_2960 id) {
	}
}
