// Stand-in for Fabric Loader's FabricLoader: the game folder, its config folder and the ids of the loaded mods.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	/** Filled by the launcher from each fabric.mod.json. */
	public final List<String> modIds = new ArrayList<>();
	private final Path gameDir = Path.of(System.getProperty("fabric.gameDir", "run"));

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getGameDir() {
		return this.gameDir;
	}

	public Path getConfigDir() {
		return this.gameDir.resolve("config");
	}
}
