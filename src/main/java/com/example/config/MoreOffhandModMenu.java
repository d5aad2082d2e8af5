/*
 * Mod Menu hook whose config button reloads the item list and asks the system to open the JSON
 * file externally, then returns the parent screen so no new screen is shown.
 */
package com.example.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Path;

import net.minecraft.class_156;

public class MoreOffhandModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            MoreOffhandConfig.reload();
            openConfigFile();
            return parent;
        };
    }

    private static void openConfigFile() {
        Path configPath = MoreOffhandConfig.getConfigPath();

        try {
            class_156.method_668().method_672(configPath.toFile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
