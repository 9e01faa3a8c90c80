/*
 * Dispatches /spawners by comparing args[0], ignoring case, with the name of each sub command in a
 * fixed list; with no arguments or no match, nothing runs.
 */
package net.almerex.spawners.commands.main;

import java.util.List;

import net.almerex.spawners.command.sub.Help;
import net.almerex.spawners.command.sub.Reload;
import net.almerex.spawners.commands.main.sub.Give;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Runs /spawners: args[0] picks the sub command, which gets the whole argument array.
 */
public class SpawnersCommand implements CommandExecutor {
    private final List<SpawnersSubCommand> subCommands = List.of(new Give(), new Help(), new Reload());

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        for (SpawnersSubCommand subCommand : subCommands) {
            if (args.length > 0 && subCommand.getName().equalsIgnoreCase(args[0])) {
                subCommand.perform(sender, args);
            }
        }
        // Returning true in every case keeps the server from treating the command as misused.
        return true;
    }
}
