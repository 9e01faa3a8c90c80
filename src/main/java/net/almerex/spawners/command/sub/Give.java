/*
 * Handles the give sub-command. A sender with the spawner.give permission names an online target,
 * an entity key and optionally a count, and the target gets a spawner item. The entity key is
 * upper-cased and must be a top-level key in EntityConfig. Its value is the display name used in
 * the chat messages and, through the spawner.display.name pattern from Config, in the item's name.
 * getSpawner builds the stack and tags it with the key, and perform adds it to the target's
 * inventory, dropping whatever does not fit.
 */
package net.almerex.spawners.command.sub;

import java.text.MessageFormat;

import net.almerex.spawners.command.SpawnersSubCommand;
import net.almerex.spawners.files.Config;
import net.almerex.spawners.config.EntityConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Give extends SpawnersSubCommand {
    @Override
    public String getName() {
        return "give";
    }

    @Override
    public String getDescription() {
        return "Allows to give spawners";
    }

    @Override
    public String getSyntax() {
        return "/spawner give player";
    }

    @Override
    public void perform(Player player, String[] args) {
        // Without the permission, or with any argument count other than 3 or 4, the method returns
        // without sending anything.
        if (player.hasPermission("spawner.give")) {
            if (args.length == 3) {
                // getPlayerExact only finds players who are online, so the same null branch covers
                // both cases in the message.
                Player target = Bukkit.getServer().getPlayerExact(args[1]);
                if (target == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', args[1] + "&c is either offline, or has never joined"));
                } else {
                    // The key is upper-cased before an exact string lookup, so "zombie" matches
                    // ZOMBIE; a lower-case key in entity.yml can never match.
                    if (EntityConfig.get().getKeys(false).contains(args[2].toUpperCase())) {
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You received &f" + EntityConfig.get().getString(EntityType.valueOf(args[2].toUpperCase()).toString())));
                        // addItem returns the stacks that did not fit, and each of them is dropped
                        // at the target's location, so a full inventory loses nothing.
                        target.getInventory().addItem(getSpawner(args)).values().forEach(item -> target.getWorld().dropItem(target.getLocation(), item));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou have to create lore and name for &f" + args[2]));
                    }
                }
            } else if (args.length == 4) {
                Player target = Bukkit.getServer().getPlayerExact(args[1]);
                if (target == null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', args[1] + "&c is either offline, or has never joined"));
                } else if (!args[3].matches("\\d{1,9}")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f" + args[3] + "&c is no amount"));
                } else {
                    if (EntityConfig.get().getKeys(false).contains(args[2].toUpperCase())) {
                        // Only this four-argument path tells the sender what was given; the
                        // three-argument path messages just the target.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You gave &f" + target.getName() + " " + args[3] + " " + EntityConfig.get().getString(EntityType.valueOf(args[2].toUpperCase()).toString())));
                        target.getInventory().addItem(getSpawner(args)).values().forEach(item -> target.getWorld().dropItem(target.getLocation(), item));
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You received &f" + args[3] + " " + EntityConfig.get().getString(EntityType.valueOf(args[2].toUpperCase()).toString())));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou have to create lore and name for &f" + args[2]));
                    }
                }
            }
        }
    }
    private ItemStack getSpawner(String[] args) {
        ItemStack itemStack = new ItemStack(Material.SPAWNER);
        ItemMeta itemMeta = itemStack.getItemMeta();
        // The count was already checked by the regex in perform, so it parses here; the
        // three-argument form always gives one spawner.
        if (args.length == 4) {
            itemStack.setAmount(Integer.valueOf(args[3]));
        } else {
            itemStack.setAmount(1);
        }
        // MessageFormat puts the entity's display name in place of {0} in the configured pattern,
        // and the & colour codes are translated afterwards. For example, "&e{0} Spawner" with
        // "Zombie" becomes "&eZombie Spawner". MessageFormat treats single quotes in the pattern
        // as escapes.
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', MessageFormat.format(Config.get().getString("spawner.display.name"), EntityConfig.get().getString(args[2].toUpperCase()))));
        // Stores the upper-cased entity key as a string under minecraft:entity_type in the item's
        // persistent data, separately from the display name.
        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("entity_type"), PersistentDataType.STRING, args[2].toUpperCase());
        // Bukkit's getItemMeta hands back a copy, so the name and data only reach the stack once
        // the meta is set back.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
