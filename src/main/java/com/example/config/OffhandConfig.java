/*
 * Keeps the set of item identifiers allowed in the offhand, filled from a JSON file in the Fabric
 * config directory. load sets CONFIG_FILE and writes a default file holding only a shield entry if
 * none exists. readConfig then parses the moreoffhand-allowed-items array into ALLOWED_ITEMS,
 * which isAllowed consults for each item.
 */
package com.example.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class OffhandConfig {

    // Default item ids
    public static Set<String> allowedItems = new HashSet<>();
    static {
        allowedItems.add("minecraft:shield");
        allowedItems.add("minecraft:totem_of_undying");
        allowedItems.add("minecraft:torch");
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * The set isAllowed checks. Each readConfig call clears it and refills it from the file, never
     * merging with earlier contents.
     */
    private static final Set<class_2960> ALLOWED_ITEMS = new HashSet<>();

    /**
     * Assigned at the start of load, and both createDefaultFile and readConfig read it, so they
     * must only run after load has set it.
     */
    private static Path CONFIG_FILE;

    // ===============================
    // PUBLIC LOAD ENTRY POINT
    // ===============================
    public static void load() {
        try {
            Path configDir = FabricLoader.getInstance().getConfigDir();

            CONFIG_FILE = configDir.resolve(MoreOffhandConfig.FILE_NAME);
            System.out.println("Config path: " + CONFIG_FILE.toAbsolutePath());
            // Creating the directory first lets the default file be written on a fresh install
            // where the config folder is absent.
            Files.createDirectories(configDir);

            if (Files.notExists(CONFIG_FILE)) {
                System.out.println("Config file does not exist, creating default...");
                createDefaultFile();
            }

            readConfig();

        } catch (Exception e) {
            System.err.println("Failed to load OffhandShift config!");
            e.printStackTrace();
        }
    }

    // ===============================
    // FILE INITIALIZATION
    // ===============================
    private static void createDefaultFile() throws IOException {
        JsonObject root = new JsonObject();
        JsonArray items = new JsonArray();
        items.add("minecraft:shield");
        root.add("moreoffhand-allowed-items", items);

        Files.write(CONFIG_FILE, GSON.toJson(root).getBytes());
        System.out.println("Default config created!");
    }

    // ===============================
    // READ AND PARSE JSON
    // ===============================
    private static void readConfig() throws IOException {
        String jsonText = Files.readString(CONFIG_FILE);
        JsonObject root = JsonParser.parseString(jsonText).getAsJsonObject();

        ALLOWED_ITEMS.clear();

        JsonArray items = root.getAsJsonArray("moreoffhand-allowed-items");
        // A missing key returns with the set already cleared, so isAllowed answers false for every
        // item until a later load finds the array.
        if (items == null) {
            System.out.println("No items array found in config, using defaults");
            return;
        }

        for (JsonElement e : items) {
            ALLOWED_ITEMS.add(class_2960.method_60654(e.getAsString()));
        }

        System.out.println("Loaded items: " + ALLOWED_ITEMS);
    }

    // ===============================
    // PUBLIC CHECK FOR SCREENHANDLER
    // ===============================
    public static boolean isAllowed(class_1792 item) {
        return ALLOWED_ITEMS.contains(class_7923.field_41178.method_10221(item));
    }
}
