/*
 * Gives an online player spawner items bound to one entity type. perform first asks refused to
 * check the player name, the type name and the optional amount, and refused answers the sender on
 * the first failure. Then, for three or four arguments, getItem builds the stack from the Config
 * display pattern and the EntityConfig name and lore, and tags it with the type's text. The stack
 * goes into the inventory while a storage slot is empty; otherwise it drops at the player's
 * location.
 */
package net.almerex.spawners.commands.main.sub;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.almerex.spawners.commands.main.SpawnersSubCommand;
import net.almerex.spawners.files.Config;
import net.almerex.spawners.files.EntityConfig;
import net.almerex.spawners.files.Message;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandSender;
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
        return "/spawners give player entity amount";
    }

    @Override
    public void perform(CommandSender sender, String[] args) {
        if (refused(sender, args)) {
            return;
        }
        // Index 0 is the sub-command word and is not read here; three arguments give one spawner.
        if (args.length == 3) {
            // valueOf cannot throw here, since refused already matched the upper-cased name
            // against EntityType.values().
            EntityType entityType = EntityType.valueOf(args[2].toUpperCase());
            Player target = sender.getServer().getPlayerExact(args[1]);
            // A null entry means an empty slot; a part-filled stack of the same item does not
            // count as room.
            if (Arrays.stream(target.getInventory().getStorageContents()).collect(Collectors.toList()).contains(null)) {
                target.getInventory().addItem(getItem(entityType,1));
            } else {
                target.getWorld().dropItem(target.getLocation(), getItem(entityType,1));
            }
        }
        // refused limits the amount to nine digits, so Integer.valueOf never overflows; "64" gives
        // a stack of 64.
        if (args.length == 4) {
            EntityType entityType = EntityType.valueOf(args[2].toUpperCase());
            Player target = sender.getServer().getPlayerExact(args[1]);
            if (Arrays.stream(target.getInventory().getStorageContents()).collect(Collectors.toList()).contains(null)) {
                target.getInventory().addItem(getItem(entityType, Integer.valueOf(args[3])));
            } else {
                target.getWorld().dropItem(target.getLocation(), getItem(entityType,Integer.valueOf(args[3])));
            }
        }
    }
    /**
     * Replies and returns true for an offline player, a name that is no entity type or an amount
     * that is no whole number of up to nine digits; nothing is given then.
     */
    public static boolean refused(CommandSender sender, String[] args) {
        // Checks run in this order and stop at the first hit; any other argument count passes all
        // of them.
        if ((args.length == 3 || args.length == 4) && sender.getServer().getPlayerExact(args[1]) == null) {
            sender.sendMessage(Message.color(args[1] + "&c is either offline, or has never joined"));
            return true;
        }
        if ((args.length == 3 || args.length == 4) && Arrays.stream(EntityType.values()).noneMatch(type -> type.name().equals(args[2].toUpperCase()))) {
            sender.sendMessage(Message.color("&f" + args[2] + "&c is no entity type"));
            return true;
        }
        // Nine digits stay below Integer.MAX_VALUE (999999999 < 2147483647); "0" still passes,
        // while signs or decimals do not.
        if (args.length == 4 && !args[3].matches("\\d{1,9}")) {
            sender.sendMessage(Message.color("&f" + args[3] + "&c is no amount"));
            return true;
        }
        return false;
    }
    private ItemStack getItem(EntityType entityType, int amount) {
        ItemStack itemStack = new ItemStack(Material.SPAWNER, amount);
        ItemMeta itemMeta = itemStack.getItemMeta();
        // A type without a .name entry gives a null argument, which MessageFormat prints as the
        // text null.
        itemMeta.setDisplayName(Message.color(MessageFormat.format(Config.get().getString("spawners.display"),
                EntityConfig.get().getString(entityType + ".name"))));
        itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("entity_type"),
                PersistentDataType.STRING,entityType.toString());
        List<String> listedLore = new ArrayList<>();
        // Without a list at this path the lore is set empty rather than failing.
        if (EntityConfig.get().isList(entityType + ".lore")) {
            for (String lore : EntityConfig.get().getStringList(entityType + ".lore")) {
                listedLore.add(Message.color(lore));
            }
        }
        itemMeta.setLore(listedLore);
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
