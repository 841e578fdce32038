// Stand-in for Minecraft's level properties: the time of day that a client level and a server level share.
package net.minecraft;

public class class_5217 {
	private final long timeOfDay;

	public class_5217(long timeOfDay) {
		this.timeOfDay = timeOfDay;
	}

	public long method_217() {
		return this.timeOfDay;
	}
}
