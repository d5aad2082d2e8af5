// Stand-in for Minecraft's registry; method_10223 registers a new entry for a new id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_7922<T> {

    private final Map<class_2960, T> entries = new HashMap<>();
    private final Supplier<T> factory;

    public class_7922(Supplier<T> factory) {
        this.factory = factory;
    }

    public class_2960 method_10221(T entry) {
        return entries.keySet().stream().filter(id -> entries.get(id) == entry).findFirst().orElse(null);
    }

    public T method_10223(class_2960 id) {
        return entries.computeIfAbsent(id, key -> factory.get());
    }
}
