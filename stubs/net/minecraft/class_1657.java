// Stand-in for Minecraft's player: the handler it has open.
package net.minecraft;

public class class_1657 {

    public class_1703 field_7512;
}
