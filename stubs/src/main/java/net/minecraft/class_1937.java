// Stand-in for Minecraft's level: its properties and its rain and thunder levels.
package net.minecraft;

public class class_1937 {
	private final class_5217 properties;
	private final float rainLevel;
	private final float thunderLevel;

	public class_1937(class_5217 properties, float rainLevel, float thunderLevel) {
		this.properties = properties;
		this.rainLevel = rainLevel;
		this.thunderLevel = thunderLevel;
	}

	public class_5217 method_8401() {
		return this.properties;
	}

	public long method_8532() {
		return this.properties.method_217();
	}

	/**
	 * partialTick is ignored, whereas Minecraft interpolates between the previous and current rain
	 * levels.
	 */
	public float method_8430(float partialTick) {
		return this.rainLevel;
	}

	public float method_8478(float partialTick) {
		return this.thunderLevel;
	}

	public boolean method_8419() {
		return this.method_8430(1.0F) > 0.2F;
	}

	public boolean method_8546() {
		return this.method_8478(1.0F) > 0.9F;
	}
}
