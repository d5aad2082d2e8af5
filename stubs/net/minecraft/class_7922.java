// Stand-in for Minecraft's defaulted registry: entries by id.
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
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == entry) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Gives the entry for an id, making and registering one for an id not seen before.
     */
    public T method_10223(class_2960 id) {
        return entries.computeIfAbsent(id, key -> factory.get());
    }
}
