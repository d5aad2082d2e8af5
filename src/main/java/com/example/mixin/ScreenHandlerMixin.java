/*
 * Intercepts shift-clicks in the player inventory handler on the client. For items on the offhand
 * list, it replaces the vanilla move with two method_2906 calls, one on the source slot and one on
 * the target. An allowed item in the offhand goes to the first empty hotbar slot, and one in any
 * other slot goes into an empty offhand. When the offhand is full, it goes from main inventory
 * into an empty hotbar slot. Every other case falls through to vanilla.
 */
package com.example.mixin;

import com.example.config.OffhandConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1723.class)
public abstract class ScreenHandlerMixin {

    // === Helper: find first empty hotbar slot ===
    @Unique
    private int findEmptyHotbarSlot(class_1703 handler) {
        // Scans indices 36 to 44 inclusive in order, so the lowest-numbered empty slot wins, and
        // -1 means all nine are occupied.
        for (int i = 36; i <= 44; i++) {
            class_1735 slot = handler.field_7761.get(i);
            if (slot.method_7677().method_7960()) {
                return i;
            }
        }
        return -1;
    }

    @Inject(
            method = "method_7601",
            at = @At("HEAD"),
            cancellable = true
    )
    private void offhandShiftClick(
            class_1657 player,
            int slotIndex,
            CallbackInfoReturnable<class_1799> cir
    ) {
        // SERVER: let vanilla handle shift-click moves
        if (player instanceof class_3222) {
            // Returning without cancelling lets the vanilla method run unchanged for the
            // server-side player class.
            return;
        }

        // CLIENT: only do logic for ourselves
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || client.field_1761 == null) return;

        // The cast goes through Object because the compiler sees the mixin class as unrelated to
        // class_1723.
        class_1723 handler = (class_1723) (Object) this;
        int offhandIndex = 45;

        // Out-of-range indices are left to vanilla rather than risking an exception from get.
        if (slotIndex < 0 || slotIndex >= handler.field_7761.size()) return;

        class_1735 clickedSlot = handler.field_7761.get(slotIndex);
        if (!clickedSlot.method_7681()) return;

        class_1799 clickedStack = clickedSlot.method_7677();
        // Only items that isAllowed accepts are rerouted, and all others keep vanilla shift-click
        // behaviour.
        if (!OffhandConfig.isAllowed(clickedStack.method_7909())) return;

        // --- CASE 1: Offhand → Hotbar ---
        if (slotIndex == offhandIndex) {
            int emptyHotbarSlot = findEmptyHotbarSlot(handler);
            // With no empty hotbar slot nothing is cancelled, so vanilla moves the offhand stack
            // as usual.
            if (emptyHotbarSlot != -1) {
                // Example: with hotbar slot 36 full and 37 empty, this issues calls on 45 and then
                // 37.
                client.field_1761.method_2906(
                        handler.field_7763,
                        offhandIndex,
                        0,
                        class_1713.field_7790,
                        player
                );
                client.field_1761.method_2906(
                        handler.field_7763,
                        emptyHotbarSlot,
                        0,
                        class_1713.field_7790,
                        player
                );
                // Setting the empty-stack return value and cancelling stops the vanilla
                // shift-click body from also moving the item.
                cir.setReturnValue(class_1799.field_8037);
                cir.cancel();
            }
            return;
        }

        // --- CASE 2: Main/Hotbar → Offhand ---
        class_1735 offhandSlot = handler.method_7611(offhandIndex);
        class_1799 offhandStack = offhandSlot.method_7677();

        if (offhandStack.method_7960()) {
            // pick up the source stack and drop it into the offhand
            client.field_1761.method_2906(
                    handler.field_7763,
                    slotIndex,
                    0,
                    class_1713.field_7790,
                    player
            );
            client.field_1761.method_2906(
                    handler.field_7763,
                    offhandIndex,
                    0,
                    class_1713.field_7790,
                    player
            );
            cir.setReturnValue(class_1799.field_8037);
            cir.cancel();
            return;
        }

        // Offhand occupied: move a main-inventory item to the first empty hotbar slot
        if (slotIndex >= 9 && slotIndex <= 35) {
            // Only slots 9 to 35 reach here. A clicked hotbar slot or any other slot with the
            // offhand occupied skips this block, and vanilla runs.
            int emptyHotbarSlot = findEmptyHotbarSlot(handler);
            if (emptyHotbarSlot != -1) {
                // move between main-inventory slot and empty hotbar slot
                client.field_1761.method_2906(
                        handler.field_7763,
                        slotIndex,
                        0,
                        class_1713.field_7790,
                        player
                );
                // Example: clicking slot 20 with hotbar slots 36 to 43 full and 44 empty issues
                // calls on 20 and then 44.
                client.field_1761.method_2906(
                        handler.field_7763,
                        emptyHotbarSlot,
                        0,
                        class_1713.field_7790,
                        player
                );
                cir.setReturnValue(class_1799.field_8037);
                cir.cancel();
            }
            // If no free hotbar spot exists, we do nothing and let vanilla logic (or user) handle it.
        }
    }
}
