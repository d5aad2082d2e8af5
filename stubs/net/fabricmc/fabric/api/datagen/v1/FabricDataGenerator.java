// Stand-in for Fabric API's data generator: it has no providers to run.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
