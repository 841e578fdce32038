// Stand-in for Minecraft's system toast: printed as one line instead of drawn.
package net.minecraft;

public class class_370 {
	public static void method_29047(class_310 client, class_370.class_9037 type, class_2561 title, class_2561 description) {
		System.out.println("toast: " + title.getString() + " | " + description.getString());
	}

	public enum class_9037 {
		field_47588;
	}
}
