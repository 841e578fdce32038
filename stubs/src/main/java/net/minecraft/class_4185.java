// Stand-in for Minecraft's button: a click runs its action.
package net.minecraft;

public class class_4185 extends class_339 {
	private final PressAction action;

	private class_4185(class_2561 message, PressAction action) {
		super(0, 0, 0, 0, message);
		this.action = action;
	}

	public static Builder method_46430(class_2561 message, PressAction action) {
		return new Builder(message, action);
	}

	@Override
	void onClick() {
		this.action.onPress(this);
	}

	public interface PressAction {
		void onPress(class_4185 button);
	}

	public static final class Builder {
		private final class_2561 message;
		private final PressAction action;

		private Builder(class_2561 message, PressAction action) {
			this.message = message;
			this.action = action;
		}

		/**
		 * Position and size are dropped, whereas Minecraft's builder keeps them for the button.
		 */
		public Builder method_46434(int x, int y, int width, int height) {
			return this;
		}

		public class_4185 method_46431() {
			return new class_4185(this.message, this.action);
		}
	}
}
