// Stand-in for Minecraft's inventory handler: 46 slots, 45 the offhand; its quick move moves nothing.
package net.minecraft;

public class class_1723 extends class_1703 {

    public class_1723() {
        for (int i = 0; i < 46; i++) {
            field_7761.add(new class_1735());
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }
}
