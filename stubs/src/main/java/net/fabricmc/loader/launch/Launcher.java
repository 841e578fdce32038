// Stand-in for Fabric Loader's launcher: reads each fabric.mod.json, boots the real Mixin library, defines the game's and
// the mods' classes through this class loader so that their mixins apply, calls the entry points and starts the client.
package net.fabricmc.loader.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher extends ClassLoader {
	/** Classes that stay with the parent loader: the JDK, the libraries and the loader's own. */
	private static final String[] PARENT_PACKAGES = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.", "com.google.", "org.slf4j.", "net.fabricmc.api.", "net.fabricmc.loader."};
	static final Launcher LOADER = new Launcher();
	static IMixinTransformer transformer;

	private Launcher() {
		super(Launcher.class.getClassLoader());
	}

	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				mods.add(mod);
				FabricLoader.getInstance().modIds.add(mod.get("id").getAsString());
				// Each mixins entry is read as a string here. Fabric Loader also accepts an object
				// with config and environment keys, which this loop cannot read.
				for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		for (String entrypoint : entrypoints(mods, "main")) {
			((ModInitializer)LOADER.loadClass(entrypoint).getConstructor().newInstance()).onInitialize();
		}
		for (String entrypoint : entrypoints(mods, "client")) {
			((ClientModInitializer)LOADER.loadClass(entrypoint).getConstructor().newInstance()).onInitializeClient();
		}
		((Runnable)LOADER.loadClass("net.minecraft.class_310").getConstructor().newInstance()).run();
	}

	private static List<String> entrypoints(List<JsonObject> mods, String kind) {
		List<String> names = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints != null && entrypoints.has(kind)) {
				// Entries are read only as class-name strings. Fabric Loader also accepts objects
				// that name a language adapter and a value.
				entrypoints.getAsJsonArray(kind).forEach(name -> names.add(name.getAsString()));
			}
		}
		return names;
	}

	static byte[] classBytes(String name) throws ClassNotFoundException {
		try (InputStream in = LOADER.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_PACKAGES) {
			if (name.startsWith(prefix)) {
				return super.loadClass(name, resolve);
			}
		}
		synchronized (this.getClassLoadingLock(name)) {
			Class<?> loaded = this.findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
				loaded = this.defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				this.resolveClass(loaded);
			}
			return loaded;
		}
	}
}
