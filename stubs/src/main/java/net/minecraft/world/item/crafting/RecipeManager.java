// Stand-in for Minecraft (the host): reads a recipe file from data/<ns>/recipe on the classpath
// through the serializer registered under its "type".
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class RecipeManager {
    private RecipeManager() {}

    /**
     * Reads the file from the classpath on each call, where the game loads every recipe from data
     * packs once, on reload.
     */
    public static Recipe<?> load(Identifier id) {
        String file = "/data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json";
        try (InputStream in = RecipeManager.class.getResourceAsStream(file)) {
            if (in == null) throw new IllegalArgumentException("No recipe " + id);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type").getAsString()));
            if (serializer == null) throw new IllegalArgumentException("Unknown recipe type in " + id);
            return serializer.codec().decode(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
