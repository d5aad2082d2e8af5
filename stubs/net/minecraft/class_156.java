// Stand-in for Minecraft's util: an operating system that only prints what it would open.
package net.minecraft;

import java.io.File;

public class class_156 {

    public static class_158 method_668() {
        return new class_158();
    }

    public static class class_158 {

        public void method_672(File file) {
            System.out.println("open " + file.getAbsolutePath());
        }
    }
}
