package net.almerex.spawners;

import net.almerex.spawners.commands.Commands;
import net.almerex.spawners.files.Files;
import net.almerex.spawners.listeners.Events;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, named in plugin.yml.
 */
public class Spawners extends JavaPlugin {
    /**
     * Set first in onEnable, since the config holders read the data folder through it.
     */
    public static Spawners instance;

    public static Spawners getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        Files.setup();
        Commands.start(this);
        Events.start(this);
    }
}
