// Part of the stand-in host (Forge's mod loading is not served by any registry): finds each mod
// through its META-INF/mods.toml and loads it in Forge's order, on the client dist.
package standin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds every mod once per run: it first makes the vanilla block, item and effect classes
 * initialize, then constructs each mod named in each mods.toml with its own mod bus, posts a
 * RegisterEvent for each Forge registry, loads the registered configs, and finally runs common and
 * then client setup.
 */
public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("ModLoader");

    public record LoadedMod(String modId, Path root, Object instance, IEventBus modBus) {}

    /** Mods can be built once per run, as in a game, so every later call gets the same list. */
    private static List<LoadedMod> loaded;

    private ModLoader() {}

    /**
     * A later call returns the first, immutable list and ignores its configDir.
     */
    public static synchronized List<LoadedMod> load(Path configDir) throws IOException, ReflectiveOperationException {
        if (loaded != null) {
            return loaded;
        }
        // The vanilla registries are filled before any mod.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class, MobEffects.class)) {
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        }
        List<LoadedMod> mods = new ArrayList<>();
        for (URL descriptor : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = rootOf(descriptor);
            for (String modId : modIds(descriptor)) {
                mods.add(construct(modId, root));
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            postToAll(mods, new RegisterEvent(registry));
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(configDir);
            LOGGER.info("Loaded config {}", config.getFileName());
        }
        setup(mods, new FMLCommonSetupEvent());
        setup(mods, new FMLClientSetupEvent());
        loaded = List.copyOf(mods);
        return loaded;
    }

    private static Path rootOf(URL descriptor) throws IOException {
        try {
            URI uri = descriptor.toURI();
            if (uri.getScheme().equals("jar")) {
                return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
            }
            return Path.of(uri).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static List<String> modIds(URL descriptor) throws IOException {
        try (Reader reader = new InputStreamReader(descriptor.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            return mods.stream().map(mod -> (String) mod.get("modId")).toList();
        }
    }

    /** Builds the @Mod class with its own mod bus, then registers its event subscribers. */
    private static LoadedMod construct(String modId, Path root) throws IOException, ReflectiveOperationException {
        LOGGER.info("Loading mod {} from {}", modId, root);
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Object instance = null;
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                instance = type.getDeclaredConstructor().newInstance();
            }
        }
        if (instance == null) {
            throw new IllegalStateException("No @Mod class for " + modId + " in " + root);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && Arrays.asList(subscriber.value()).contains(FMLLoader.getDist())) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : modBus).register(type);
            }
        }
        return new LoadedMod(modId, root, instance, modBus);
    }

    private static void postToAll(List<LoadedMod> mods, Event event) {
        mods.forEach(mod -> mod.modBus().post(event));
    }

    /**
     * The event goes to the mods' buses one after another on the calling thread, whereas Forge
     * dispatches these setup events to mods in parallel; the enqueued work then runs once, after
     * all buses.
     */
    private static void setup(List<LoadedMod> mods, ParallelDispatchEvent event) {
        postToAll(mods, event);
        event.runEnqueuedWork();
    }
}
