// Stand-in for Minecraft's client interaction manager.
package net.minecraft;

public class class_636 {

    public void method_2906(int syncId, int slot, int button, class_1713 kind, class_1657 player) {
        if (syncId == player.field_7512.field_7763) {
            // Minecraft also sends the click to the server; this stub only applies it locally.
            player.field_7512.method_7593(slot, button, kind, player);
        }
    }
}
