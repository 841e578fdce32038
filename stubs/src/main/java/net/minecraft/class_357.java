// Stand-in for Minecraft's slider: a value in 0..1 that a subclass labels and applies.
package net.minecraft;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super(x, y, width, height, message);
		this.field_22753 = value;
	}

	protected abstract void method_25346();

	protected abstract void method_25344();

	/**
	 * This only clamps; Minecraft's slider also applies a changed value and relabels itself here.
	 */
	protected void method_25347(double value) {
		this.field_22753 = Math.max(0.0, Math.min(1.0, value));
	}

	@Override
	public String toString() {
		return super.toString() + " (" + this.field_22753 + ")";
	}
}
