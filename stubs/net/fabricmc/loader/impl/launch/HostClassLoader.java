// Stand-in for Fabric Loader's launch: defines the build output's classes, weaving Minecraft's with
// Mixin; libraries and this launcher come from the parent.
package net.fabricmc.loader.impl.launch;

import com.google.gson.*;

import java.io.*;
import java.net.URL;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class HostClassLoader extends ClassLoader {

    private IMixinTransformer transformer;

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static JsonObject modJson() {
        return JsonParser.parseReader(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file") || name.startsWith(getClass().getPackageName())
                || findLoadedClass(name) != null) {
            return super.loadClass(name, resolve);
        }
        try (InputStream in = url.openStream()) {
            byte[] bytes = in.readAllBytes();
            // Only classes under net.minecraft. pass through Mixin here, so mixins aimed at mod
            // classes are not applied, whereas Fabric Loader's class loader transforms each class
            // it defines.
            if (name.startsWith("net.minecraft.")) {
                bytes = transformer().transformClassBytes(name, name, bytes);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // Mixin starts at the first Minecraft class.
    private IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : modJson().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            transformer = ((HostMixinService) MixinService.getService()).start();
        }
        return transformer;
    }
}
