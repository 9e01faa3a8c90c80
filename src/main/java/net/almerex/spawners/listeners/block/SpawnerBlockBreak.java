/*
 * Lets a survival player with the spawners.obtain permission sometimes get a spawner item back
 * when breaking a spawner with a configured enchantment on the held tool. After the same
 * permission, game mode, block and enchantment checks, a percentage roll decides the drop. On
 * success it reads the spawner's mob type, names the item from a configured pattern and the entity
 * config, and adds that entity's lore. It tags the item with the type under minecraft:entity_type,
 * which SpawnerBlockPlace reads when the item is placed again.
 */
package net.almerex.spawners.listeners.block;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.almerex.spawners.Spawners;
import net.almerex.spawners.files.Config;
import net.almerex.spawners.files.EntityConfig;
import net.almerex.spawners.files.Message;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SpawnerBlockBreak implements Listener {
    public SpawnerBlockBreak(Spawners spawners) {
        spawners.getServer().getPluginManager().registerEvents(this, spawners);
    }
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onBlockBreakEvent(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        if (!player.hasPermission("spawners.obtain")) {
            return;
        }
        if (!player.getGameMode().equals(GameMode.SURVIVAL)) {
            return;
        }
        if (!block.getType().equals(Material.SPAWNER)) {
            return;
        }
        if (!player.getInventory().getItemInMainHand().containsEnchantment(Enchantment.getByName(Config.get().getString("spawners.drops-by.enchantment")))) {
            return;
        }
        Random random = new Random();
        // Same roll as the budding amethyst drop: with nextInt(100) giving 0 to 99, a chance of 10
        // drops for rolls 0 through 10.
        if (Config.get().getInt("spawners.drops-by.chance") >= random.nextInt(100)) {
            // The cast holds because the block type was checked as SPAWNER above; the state is
            // read only for the spawned type.
            CreatureSpawner creatureSpawner = (CreatureSpawner) block.getState();
            ItemStack spawner = new ItemStack(Material.SPAWNER);
            ItemMeta itemMeta = spawner.getItemMeta();
            // The entity config is keyed by the type's text, e.g. ZOMBIE.name, and that name fills
            // {0} in the spawners.display pattern before colour codes are applied.
            itemMeta.setDisplayName(Message.color(MessageFormat.format(Config.get().getString("spawners.display"), EntityConfig.get().getString(creatureSpawner.getSpawnedType() + ".name"))));
            // The type's text, such as ZOMBIE, is stored so that placing the item can rebuild it
            // with EntityType.valueOf.
            itemMeta.getPersistentDataContainer().set(NamespacedKey.minecraft("entity_type"), PersistentDataType.STRING, creatureSpawner.getSpawnedType().toString());
            List<String> listedLore = new ArrayList<>();
            // Only a list under the type's lore key is used; otherwise the item gets an empty lore
            // list.
            if (EntityConfig.get().isList(creatureSpawner.getSpawnedType() + ".lore")) {
                for (String lore : EntityConfig.get().getStringList(creatureSpawner.getSpawnedType() + ".lore")) {
                    listedLore.add(Message.color(lore));
                }
            }
            itemMeta.setLore(listedLore);
            spawner.setItemMeta(itemMeta);
            block.getWorld().dropItem(block.getLocation().add(0.5,0,0.5), spawner);
            event.setExpToDrop(0);
        }
    }
}
