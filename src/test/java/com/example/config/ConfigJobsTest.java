package com.example.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.MoreOffhand;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigJobsTest {

    private static final Path FILE = Path.of("config", MoreOffhandConfig.FILE_NAME);
    private static long modified = 1_000_000;

    static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    static void write(String json) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        Files.setLastModifiedTime(FILE, FileTime.fromMillis(modified += 1000));
    }

    @BeforeEach
    void removeFile() throws IOException {
        Files.deleteIfExists(FILE);
    }

    @Test
    void startupWritesDefaultAllowingOnlyTheShield() throws IOException {
        new MoreOffhand().onInitialize();

        assertEquals("{\"moreoffhand-allowed-items\":[\"minecraft:shield\"]}", JsonParser.parseString(Files.readString(FILE)).toString());
        assertTrue(OffhandConfig.isAllowed(item("minecraft:shield")));
        assertFalse(OffhandConfig.isAllowed(item("minecraft:torch")));
    }

    @Test
    void tickReloadsChangedFileOnlyWithWorldAndPlayer() throws IOException {
        new MoreOffhand().onInitialize();
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);

        write("{\"moreoffhand-allowed-items\": [\"minecraft:torch\"]}");
        client.field_1687 = null;
        client.method_1574();
        assertFalse(OffhandConfig.isAllowed(item("minecraft:torch")));

        client.field_1687 = new class_638();
        client.method_1574();
        assertTrue(OffhandConfig.isAllowed(item("minecraft:torch")));
        assertFalse(OffhandConfig.isAllowed(item("minecraft:shield")));
    }

    @Test
    void configButtonRereadsAndOpensTheFile() throws IOException {
        write("{\"moreoffhand-allowed-items\": [\"totem_of_undying\"]}");
        class_437 parent = new class_437();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertSame(parent, new MoreOffhandModMenu().getModConfigScreenFactory().create(parent));
        } finally {
            System.setOut(out);
        }

        assertTrue(OffhandConfig.isAllowed(item("minecraft:totem_of_undying")));
        assertTrue(printed.toString().contains("open " + FILE.toAbsolutePath() + System.lineSeparator()));
    }

    @Test
    void loadErrorPaths() throws IOException {
        write("{\"moreoffhand-allowed-items\": [\"minecraft:shield\"]}");
        OffhandConfig.load();

        // Malformed JSON keeps the list it had.
        write("{\"moreoffhand-allowed-items\": [");
        OffhandConfig.load();
        assertTrue(OffhandConfig.isAllowed(item("minecraft:shield")));

        // A non-string entry keeps the entries before it.
        write("{\"moreoffhand-allowed-items\": [\"minecraft:torch\", {}, \"minecraft:stick\"]}");
        OffhandConfig.load();
        assertTrue(OffhandConfig.isAllowed(item("minecraft:torch")));
        assertFalse(OffhandConfig.isAllowed(item("minecraft:stick")));

        // A file without the array leaves nothing allowed.
        write("{}");
        OffhandConfig.load();
        assertFalse(OffhandConfig.isAllowed(item("minecraft:torch")));
    }
}
