// Stand-in for Minecraft's item class: the game is not rebuilt, an item here is just itself.
package net.minecraft;

public class class_1792 {
}
