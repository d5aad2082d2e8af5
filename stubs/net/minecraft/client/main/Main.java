// Stand-in for the game's main: starts the mod, then plays typed commands, a client tick a line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;
import java.util.*;
import java.util.function.Consumer;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.impl.launch.HostClassLoader;
import net.minecraft.*;

public class Main {

    private static class_437 screen = new class_437();

    private static <T> void each(String key, Consumer<T> action) throws Exception {
        for (JsonElement name : HostClassLoader.modJson().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            // Each entry must be a class name with a public no-argument constructor; Fabric Loader
            // also accepts Class::member entries, which fail here.
            action.accept((T) Class.forName(name.getAsString()).getConstructor().newInstance());
        }
    }

    public static void main(String[] args) throws Exception {
        class_1723 handler = new class_1723();
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746();
        client.field_1724.field_7512 = handler;
        client.field_1761 = new class_636();
        each("main", ModInitializer::onInitialize);
        each("client", ClientModInitializer::onInitializeClient);
        List<ModMenuApi> menus = new ArrayList<>();
        Main.<ModMenuApi>each("modmenu", menus::add);
        // Data generation starts here from a first argument datagen, while Fabric API starts it
        // from the fabric-api.datagen system property.
        if (args.length > 0 && args[0].equals("datagen")) {
            Main.<DataGeneratorEntrypoint>each("fabric-datagen", e -> e.onInitializeDataGenerator(new FabricDataGenerator()));
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; client.method_1574()) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "put" -> handler.method_7611(Integer.parseInt(words[1])).method_7673(new class_1799(
                            class_7923.field_41178.method_10223(class_2960.method_60654(words[2])), words.length > 3 ? Integer.parseInt(words[3]) : 1));
                    case "shift" -> client.field_1761.method_2906(handler.field_7763, Objects.checkIndex(Integer.parseInt(words[1]), handler.field_7761.size()), 0, class_1713.field_7794, client.field_1724);
                    case "show" -> {
                        for (int i = 0; i < handler.field_7761.size(); i++) {
                            class_1799 stack = handler.method_7611(i).method_7677();
                            if (!stack.method_7960()) {
                                System.out.println(i + " " + class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947());
                            }
                        }
                    }
                    case "config" -> {
                        menus.forEach(api -> screen = api.getModConfigScreenFactory().create(screen));
                        System.out.println("screen: " + screen);
                    }
                    default -> throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("can't read: " + line);
            }
        }
    }
}
