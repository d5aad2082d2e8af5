// Stand-in for Minecraft's slot action types: the two kinds of click the mod uses.
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794
}
