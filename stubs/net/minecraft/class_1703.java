// Stand-in for Minecraft's screen handler: a pick-up click swaps slot and cursor stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {

    public final List<class_1735> field_7761 = new ArrayList<>();
    public int field_7763;
    private class_1799 cursor = class_1799.field_8037;

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public abstract class_1799 method_7601(class_1657 player, int index);

    public void method_7593(int slotIndex, int button, class_1713 kind, class_1657 player) {
        if (kind == class_1713.field_7794) {
            // Minecraft repeats the quick move while it returns a matching stack; here, once.
            method_7601(player, slotIndex);
        } else {
            class_1735 slot = method_7611(slotIndex);
            class_1799 held = cursor;
            cursor = slot.method_7677();
            slot.method_7673(held);
        }
    }
}
