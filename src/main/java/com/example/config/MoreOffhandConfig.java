/*
 * Resolves the item-list file in the Fabric config directory and reloads it whenever tickReload
 * sees that the file's modification time has changed.
 */
package com.example.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class MoreOffhandConfig {

    public static final String FILE_NAME = "moreoffhand-alloweditems.json";

    public static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    public static void reload() {
        OffhandConfig.load();
    }

    /**
     * Starts at 0, so the first successful poll always differs and triggers one reload, even
     * though startup has already loaded the file.
     */
    private static long lastModified = 0;

    public static void tickReload() {
        Path path = getConfigPath();
        try {
            long current = Files.getLastModifiedTime(path).toMillis();
            if (current != lastModified) {
                lastModified = current;
                OffhandConfig.load();
                System.out.println("[MoreOffhand] Config reloaded");
            }
        } catch (IOException ignored) {}
    }
}
