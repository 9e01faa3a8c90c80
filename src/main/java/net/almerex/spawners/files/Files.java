/*
 * Entry points that set up and reload the plugin's configuration files together.
 */
package net.almerex.spawners.files;

public class Files {
    public static void setup() {
        EntityConfig.setup();
    }
    public static void reload() {
        Config.reload();
        EntityConfig.reload();
    }
}
