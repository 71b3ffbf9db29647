// Stand-in for Forge's ModConfig: only the members the Vitality mod and the host call, backed by night-config.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import net.minecraftforge.common.ForgeConfigSpec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    /** Host hook: reads (or creates) configDir/fileName, corrects bad values to defaults, and loads the spec from it. */
    public void load(Path configDir) {
        Path file = configDir.resolve(fileName);
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot create config folder for " + file, e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build();
        config.load();
        spec.setConfig(config);
    }
}
