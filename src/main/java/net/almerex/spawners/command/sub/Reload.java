/*
 * Reloads the plugin's configuration for a sender with the spawner.reload permission when no extra
 * arguments follow, then confirms in chat.
 */
package net.almerex.spawners.command.sub;

import net.almerex.spawners.commands.main.SpawnersSubCommand;
import net.almerex.spawners.files.Config;
import net.almerex.spawners.files.EntityConfig;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Reload extends SpawnersSubCommand {
    @Override
    public String getName() {
        return "reload";
    }

    @Override
    public String getDescription() {
        return "reload config";
    }

    @Override
    public String getSyntax() {
        return "/spawner reload";
    }

    @Override
    public void perform(CommandSender sender, String[] args) {
        if (sender.hasPermission("spawner.reload")) {
            if (args.length == 1) {
                // Config is reloaded before EntityConfig, and the confirmation is sent only after
                // both calls return.
                Config.reload();
                EntityConfig.reload();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&6Spawner reloaded"));
            }
        }
    }
}
