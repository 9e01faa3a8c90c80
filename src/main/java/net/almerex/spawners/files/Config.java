package net.almerex.spawners.files;

import net.almerex.spawners.Spawners;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Holds config.yml, which the plugin saves from its jar on first start.
 */
public class Config {
    public static FileConfiguration get() {
        return Spawners.getInstance().getConfig();
    }
    /**
     * Rereads config.yml from disk.
     */
    public static void reload() {
        Spawners.getInstance().reloadConfig();
    }
}
