/*
 * Sends a two-line, colour-translated help text to a sender with the spawner.give permission, but
 * only for the bare sub-command.
 */
package net.almerex.spawners.command.sub;

import java.util.ArrayList;
import java.util.List;

import net.almerex.spawners.commands.main.SpawnersSubCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Help extends SpawnersSubCommand {
    @Override
    public String getName() {
        return "help";
    }

    @Override
    public String getDescription() {
        return "Allows to give spawners";
    }

    @Override
    public String getSyntax() {
        return "/spawner help";
    }

    @Override
    public void perform(CommandSender sender, String[] args) {
        if (sender.hasPermission("spawner.give")) {
            // One argument means just the sub-command itself; if extra arguments follow, nothing
            // is sent.
            if (args.length == 1) {
                List<String> strings = new ArrayList<>();
                strings.add("&6Spawner Help:");
                strings.add("&6- &f/spawner give player entity amount");
                // The & codes are translated line by line as each one is sent.
                for (String message : strings) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                }
            }
        }
    }
}
