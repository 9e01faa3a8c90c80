/*
 * Gives a named online player spawner items tagged with an entity type. perform stops when the
 * refusal check in the other Give class returns true, then reads the player from args[1], the
 * entity from args[2] and an optional amount from args[3]. getItem builds each stack, storing the
 * entity type name in persistent data that SpawnerBlockPlace reads back when the item is placed.
 */
package net.almerex.spawners.commands.sub;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.almerex.spawners.commands.SpawnersSubCommand;
import net.almerex.spawners.files.Config;
import net.almerex.spawners.files.EntityConfig;
import net.almerex.spawners.files.Message;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class Give extends SpawnersSubCommand {
    private FileConfiguration getConfig() {
        return Config.get();
    }
    private FileConfiguration getEntityConfig() {
        return EntityConfig.get();
    }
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
        return "/spawners give player entity amount";
    }

    @Override
    public void perform(CommandSender sender, String[] args) {
        if (net.almerex.spawners.commands.main.sub.Give.refused(sender, args)) {
            return;
        }
        // Three arguments give one spawner; e.g. {give, name, zombie} yields EntityType.ZOMBIE,
        // and the upper-casing is needed because valueOf matches constant names exactly.
        if (args.length == 3) {
            EntityType entityType = EntityType.valueOf(args[2].toUpperCase());
            Player target = sender.getServer().getPlayerExact(args[1]);
            // Storage contents hold null for an empty slot, so any null means addItem has room; a
            // full inventory drops the item at the player's location instead.
            if (Arrays.stream(target.getInventory().getStorageContents()).collect(Collectors.toList()).contains(null)) {
                target.getInventory().addItem(getItem(entityType,1));
            } else {
                target.getWorld().dropItem(target.getLocation(),getItem(entityType,1));
            }
        }
        // Four arguments take the stack size from args[3], e.g. "5" gives five spawners in one
        // ItemStack.
        if (args.length == 4) {
            EntityType entityType = EntityType.valueOf(args[2].toUpperCase());
            Player target = sender.getServer().getPlayerExact(args[1]);
            if (Arrays.stream(target.getInventory().getStorageContents()).collect(Collectors.toList()).contains(null)) {
                target.getInventory().addItem(getItem(entityType,Integer.valueOf(args[3])));
            } else {
                target.getWorld().dropItem(target.getLocation(),getItem(entityType,Integer.valueOf(args[3])));
            }
        }
    }
    private ItemStack getItem(EntityType entityType, int amount){
        ItemStack itemStack = new ItemStack(Material.SPAWNER,amount);
        ItemMeta itemMeta = itemStack.getItemMeta();
        // The configured pattern's {0} is filled with the entity config value keyed by the type
        // name, such as ZOMBIE, and the result is passed through Message.color.
        itemMeta.setDisplayName(Message.color(MessageFormat.format(getConfig().getString("spawners.display"),getEntityConfig().getString(entityType.toString()))));
        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("entity_type"), PersistentDataType.STRING, entityType.toString());
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
