// Stand-in for Minecraft's checkbox: a click toggles it and calls its callback.
package net.minecraft;

public class class_4286 extends class_339 {
	private final Callback callback;
	private boolean checked;

	private class_4286(class_2561 message, boolean checked, Callback callback) {
		super(0, 0, 0, 0, message);
		this.checked = checked;
		this.callback = callback;
	}

	public static Builder method_54787(class_2561 message, class_327 textRenderer) {
		return new Builder(message);
	}

	@Override
	void onClick() {
		this.checked = !this.checked;
		this.callback.onValueChange(this, this.checked);
	}

	@Override
	public String toString() {
		return (this.checked ? "[x] " : "[ ] ") + super.toString();
	}

	public interface Callback {
		void onValueChange(class_4286 checkbox, boolean checked);
	}

	public static final class Builder {
		private final class_2561 message;
		private boolean checked;
		private Callback callback = (checkbox, checked) -> {
		};

		private Builder(class_2561 message) {
			this.message = message;
		}

		/**
		 * The position is dropped here, whereas Minecraft's builder places the checkbox there.
		 */
		public Builder method_54789(int x, int y) {
			return this;
		}

		public Builder method_54794(boolean checked) {
			this.checked = checked;
			return this;
		}

		public Builder method_54791(Callback callback) {
			this.callback = callback;
			return this;
		}

		public class_4286 method_54788() {
			return new class_4286(this.message, this.checked, this.callback);
		}
	}
}
