/*
 * Contract each sub-command fills: name, description and syntax texts, and perform, which handles
 * the sender's arguments.
 */
package net.almerex.spawners.commands.main;

import org.bukkit.command.CommandSender;

public abstract class SpawnersSubCommand {
    public abstract String getName();
    public abstract String getDescription();
    public abstract String getSyntax();
    public abstract void perform(CommandSender sender, String[] args);
}
