/*
 * Exercises the mod against stub Minecraft and Fabric classes: the allow-list file written at
 * startup, its reload on client ticks and from the Mod Menu config entry, and shift-clicks between
 * main inventory, hotbar (slots 36 to 44) and offhand (slot 45). Before each test the config file
 * is deleted and a client wired with player, inventory handler, interaction manager and world is
 * initialized, so each test starts from the default list.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.config.MoreOffhandConfig;
import com.example.config.MoreOffhandModMenu;
import com.example.config.OffhandConfig;

import java.io.*;
import java.nio.file.*;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MoreOffhandTest {

    static final Path FILE = Path.of("config", MoreOffhandConfig.FILE_NAME);
    /**
     * The stub registry makes an item on first lookup and returns that same instance after, so
     * items compare as these exact objects.
     */
    final class_1792 shield = class_7923.field_41178.method_10223(class_2960.method_60654("shield"));
    final class_1792 stick = class_7923.field_41178.method_10223(class_2960.method_60654("stick"));
    final class_1723 handler = new class_1723();
    final class_310 client = new class_310();
    final class_746 player = new class_746();

    @BeforeEach
    void startClient() throws IOException {
        // Without this, a list written by an earlier test would be loaded instead of the default
        // being written.
        Files.deleteIfExists(FILE);
        client.field_1724 = player;
        player.field_7512 = handler;
        client.field_1761 = new class_636();
        client.field_1687 = new class_638();
        new MoreOffhand().onInitialize();
    }

    static void write(String items) throws IOException {
        Files.writeString(FILE, "{\"moreoffhand-allowed-items\": [" + items + "]}");
        // Moves the modification time a second ahead so the file counts as changed even when two
        // writes fall within the file system's timestamp resolution.
        FILE.toFile().setLastModified(FILE.toFile().lastModified() + 1000);
    }

    @Test
    void startupWritesDefaultAllowingOnlyTheShield() throws IOException {
        assertEquals("{\"moreoffhand-allowed-items\":[\"minecraft:shield\"]}", Files.readString(FILE).replaceAll("\\s", ""));
        assertTrue(OffhandConfig.isAllowed(shield));
        assertFalse(OffhandConfig.isAllowed(stick));
    }

    @Test
    void tickReloadsChangedFileOnlyWithWorldAndPlayer() throws IOException {
        client.method_1574();
        write("\"minecraft:stick\"");
        // With no world the tick is expected to skip the reload, so the stick stays disallowed.
        client.field_1687 = null;
        client.method_1574();
        assertFalse(OffhandConfig.isAllowed(stick));
        client.field_1687 = new class_638();
        client.method_1574();
        assertTrue(OffhandConfig.isAllowed(stick));
        assertFalse(OffhandConfig.isAllowed(shield));
    }

    @Test
    void configButtonRereadsAndOpensTheFile() throws IOException {
        write("\"stick\"");
        class_437 parent = new class_437();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stub opener prints "open <path>" rather than opening the file, so standard output is
        // captured to check it.
        System.setOut(new PrintStream(printed, true));
        class_437 screen = new MoreOffhandModMenu().getModConfigScreenFactory().create(parent);
        System.setOut(out);
        assertSame(parent, screen);
        assertTrue(OffhandConfig.isAllowed(stick));
        assertTrue(printed.toString().contains("open " + FILE.toAbsolutePath()));
    }

    @Test
    void loadErrorPaths() throws IOException {
        // Malformed JSON keeps the list it had.
        Files.writeString(FILE, "{");
        OffhandConfig.load();
        assertTrue(OffhandConfig.isAllowed(shield));
        // A non-string entry keeps the entries before it.
        write("\"stick\", {}, \"shield\"");
        // Loading is expected to stop at the {} entry, so "stick" is kept and the later "shield"
        // is dropped.
        OffhandConfig.load();
        assertTrue(OffhandConfig.isAllowed(stick));
        assertFalse(OffhandConfig.isAllowed(shield));
        // A file without the array leaves nothing allowed.
        Files.writeString(FILE, "{}");
        OffhandConfig.load();
        assertFalse(OffhandConfig.isAllowed(stick));
    }

    void put(int slot, class_1792 item) {
        handler.method_7611(slot).method_7673(new class_1799(item, 1));
    }

    class_1792 at(int slot) {
        return handler.method_7611(slot).method_7677().method_7909();
    }

    void shift(int slot, class_1657 clicker) {
        // Button 0 with the quick-move action; passing the handler's own sync id makes the stub
        // manager's check pass.
        client.field_1761.method_2906(handler.field_7763, slot, 0, class_1713.field_7794, clicker);
    }

    @Test
    void allowedItemGoesIntoEmptyOffhand() {
        put(20, shield);
        shift(20, player);
        assertEquals(shield, at(45));
    }

    @Test
    void allowedItemLeavesOffhandForFirstEmptyHotbarSlot() {
        put(36, stick);
        put(45, shield);
        shift(45, player);
        // Slot 36 holds a stick, so 37 is the first empty hotbar slot.
        assertEquals(shield, at(37));
    }

    @Test
    void withOffhandOccupiedMainItemGoesToFirstEmptyHotbarSlot() {
        put(45, shield);
        put(12, shield);
        shift(12, player);
        assertEquals(shield, at(36));
    }

    @Test
    void clicksLeftToTheGameMoveNothing() {
        // An item not on the list.
        put(12, stick);
        shift(12, player);
        assertEquals(stick, at(12));
        // A server's player.
        class_3222 serverPlayer = new class_3222();
        serverPlayer.field_7512 = handler;
        put(13, shield);
        shift(13, serverPlayer);
        assertEquals(shield, at(13));
        // An allowed hotbar item while the offhand is occupied.
        put(45, stick);
        put(44, shield);
        shift(44, player);
        // Unlike slot 12 in the previous test, a hotbar slot does not fall back to another hotbar
        // slot.
        assertEquals(shield, at(44));
        // A full hotbar.
        for (int i = 36; i <= 44; i++) {
            put(i, stick);
        }
        put(45, shield);
        shift(45, player);
        // Slots 36 to 44 all hold sticks, so the shield has nowhere to go.
        assertEquals(shield, at(45));
    }
}
