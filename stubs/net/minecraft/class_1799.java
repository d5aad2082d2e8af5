// Stand-in for Minecraft's item stack.
package net.minecraft;

public record class_1799(class_1792 method_7909, int method_7947) {

    /**
     * Minecraft's empty stack holds air, not a null item as here.
     */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    public boolean method_7960() {
        return method_7909 == null || method_7947 <= 0;
    }
}
