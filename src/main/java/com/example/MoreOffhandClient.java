/*
 * Client entrypoint with an empty body, so it registers nothing and has no effect.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;

public class MoreOffhandClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
