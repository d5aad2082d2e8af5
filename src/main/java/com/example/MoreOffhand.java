/*
 * Loads the offhand item list once at startup, then registers an end-of-client-tick listener that
 * checks the config file for changes, but only on ticks where client.field_1687 and
 * client.field_1724 are both non-null.
 */
package com.example;

import com.example.config.MoreOffhandConfig;
import com.example.config.OffhandConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoreOffhand implements ModInitializer {

    public static final String MOD_ID = "more-offhand";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        OffhandConfig.load();

        // Tick-based reload for real-time config editing
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1687 != null && client.field_1724 != null) {
                MoreOffhandConfig.tickReload();
            }
        });
    }
}
