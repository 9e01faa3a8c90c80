/*
 * Binds a new SpawnersCommand as executor of the plugin's "spawners" command whenever start runs.
 */
package net.almerex.spawners.commands;

import net.almerex.spawners.Spawners;
import net.almerex.spawners.commands.main.SpawnersCommand;

public class Commands {
    public static void start(Spawners plugin) {
        plugin.getCommand("spawners").setExecutor(new SpawnersCommand());
    }
}
