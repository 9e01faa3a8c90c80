/*
 * Base for sub-commands: each one supplies a name, a description, a syntax text and an action run
 * for a player with the raw argument array.
 */
package net.almerex.spawners.command;

import org.bukkit.entity.Player;

public abstract class SpawnersSubCommand {
    public abstract String getName();
    public abstract String getDescription();
    public abstract String getSyntax();
    public abstract void perform(Player player, String[] args);
}
