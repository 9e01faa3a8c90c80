/*
 * Contract for one /spawners subcommand: its name, description, syntax text and the action
 * performed for a sender.
 */
package net.almerex.spawners.commands;

import org.bukkit.command.CommandSender;

public abstract class SpawnersSubCommand {
    public abstract String getName();

    public abstract String getDescription();

    public abstract String getSyntax();

    public abstract void perform(CommandSender sender, String args[]);
}
