// Part of the stand-in host (Minecraft's recipe manager): reads the data pack recipes of the loaded
// mods through their serializers, and copies them to the client as the network does.
package standin;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads recipe JSON from each root's data folder through the registered serializers, writes them
 * to a byte buffer and reads them back as client copies, and finds the first recipe of a type that
 * matches a container.
 */
public final class Recipes {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");

    private final List<Recipe<?>> recipes;

    private Recipes(List<Recipe<?>> recipes) {
        this.recipes = recipes;
    }

    /** Reads data/<namespace>/recipes/*.json under each root; a broken recipe is logged and left out. */
    public static Recipes load(List<Path> roots) throws IOException {
        List<Recipe<?>> recipes = new ArrayList<>();
        for (Path root : roots) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(data)) {
                // Only files directly inside a recipes folder are read, while vanilla also loads
                // nested folders and puts the subpath in the id.
                for (Path file : files.filter(f -> f.toString().endsWith(".json") && f.getParent().getFileName().toString().equals("recipes")).toList()) {
                    String namespace = data.relativize(file).getName(0).toString();
                    String name = file.getFileName().toString().replace(".json", "");
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
                    try (Reader reader = Files.newBufferedReader(file)) {
                        recipes.add(fromJson(id, JsonParser.parseReader(reader).getAsJsonObject()));
                    } catch (RuntimeException e) {
                        LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
                    }
                }
            }
        }
        LOGGER.info("Loaded {} recipes", recipes.size());
        return new Recipes(recipes);
    }

    public static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        ResourceLocation type = ResourceLocation.parse(GsonHelper.getAsString(json, "type"));
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
        if (serializer == null) {
            throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
        }
        return serializer.m_6729_(id, json);
    }

    /** The server's recipes written through their serializers and read back on the client. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Recipes sendToClient() {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(recipes.size());
        for (Recipe recipe : recipes) {
            buf.writeResourceLocation(ForgeRegistries.RECIPE_SERIALIZERS.getKey(recipe.m_7707_()));
            buf.writeResourceLocation(recipe.m_6423_());
            recipe.m_7707_().m_6178_(buf, recipe);
        }
        FriendlyByteBuf received = new FriendlyByteBuf(buf.array());
        List<Recipe<?>> copies = new ArrayList<>();
        for (int i = received.readInt(); i > 0; i--) {
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(received.readResourceLocation());
            copies.add(serializer.m_8005_(received.readResourceLocation(), received));
        }
        return new Recipes(copies);
    }

    /** The first recipe of the type that matches the container. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Recipe<Container> getRecipeFor(RecipeType<?> type, Container container, Level level) {
        for (Recipe recipe : recipes) {
            if (recipe.m_6671_() == type && recipe.m_5818_(container, level)) {
                return recipe;
            }
        }
        return null;
    }
}
