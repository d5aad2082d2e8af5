// Stand-in for Minecraft's client world: nothing inside.
package net.minecraft;

public class class_638 {
}
