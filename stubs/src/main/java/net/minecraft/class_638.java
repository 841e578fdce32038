// Stand-in for Minecraft's client level.
package net.minecraft;

public class class_638 extends class_1937 {
	public class_638(class_5217 properties, float rainLevel, float thunderLevel) {
		super(properties, rainLevel, thunderLevel);
	}
}
