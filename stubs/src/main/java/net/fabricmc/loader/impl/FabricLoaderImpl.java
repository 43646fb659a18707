// Stand-in for Fabric loader (the host): reads fabric.mod.json from the classpath, boots the
// vanilla content, loads the mod's translations, then runs its main and client entrypoints.
package net.fabricmc.loader.impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;

public final class FabricLoaderImpl {
    private static boolean launched;

    private FabricLoaderImpl() {}

    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        Bootstrap.bootStrap();
        JsonObject mod;
        try (InputStream in = FabricLoaderImpl.class.getResourceAsStream("/fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Language.getInstance().load(mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        // This reads only the plain class-name form; Fabric also accepts adapter objects and
        // Class::member references.
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }
}
