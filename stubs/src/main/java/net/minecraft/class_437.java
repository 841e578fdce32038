// Stand-in for Minecraft's screen: its title and widgets; the stand-in client shows them as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	final class_2561 title;
	final List<class_339> widgets = new ArrayList<>();
	protected class_310 field_22787;
	protected int field_22789;
	protected int field_22790;
	protected class_327 field_22793;

	protected class_437(class_2561 title) {
		this.title = title;
	}

	protected void method_25426() {
	}

	protected <T extends class_339> T method_37063(T widget) {
		this.widgets.add(widget);
		return widget;
	}

	protected void method_41843() {
		this.widgets.clear();
		this.method_25426();
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}
}
