/*
 * Restores the mob type of a spawner placed from an item that carries a minecraft:entity_type text
 * tag, as written by SpawnerBlockBreak. Spawners placed from items without the tag keep their
 * default state. After setting the type, a PLAYER or UNKNOWN type has its spawn count set to zero.
 * The changed state is then written back to the block.
 */
package net.almerex.spawners.listeners.block;

import net.almerex.spawners.Spawners;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SpawnerBlockPlace implements Listener {
    public SpawnerBlockPlace(Spawners spawners) {
        spawners.getServer().getPluginManager().registerEvents(this, spawners);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockPlaceEvent(BlockPlaceEvent event) {
        if (!event.getBlockPlaced().getType().equals(Material.SPAWNER)) {
            return;
        }
        ItemMeta itemMeta = event.getItemInHand().getItemMeta();
        Block block = event.getBlockPlaced();
        // getState gives a snapshot of the placed block, so the changes below only reach the world
        // through update at the end.
        CreatureSpawner creatureSpawner = (CreatureSpawner) block.getState();
        if (itemMeta.getPersistentDataContainer().isEmpty()) {
            return;
        }
        if (!itemMeta.getPersistentDataContainer().has(NamespacedKey.minecraft("entity_type"), PersistentDataType.STRING)) {
            return;
        }
        String entityType = itemMeta.getPersistentDataContainer().get(NamespacedKey.minecraft("entity_type"), PersistentDataType.STRING);
        // The tag must be an EntityType constant name; any other text makes valueOf throw and the
        // placed spawner stays unchanged.
        creatureSpawner.setSpawnedType(EntityType.valueOf(entityType));
        if (creatureSpawner.getSpawnedType().equals(EntityType.PLAYER)) {
            // A spawn count of zero means each spawn cycle produces no entities of this type.
            creatureSpawner.setSpawnCount(0);
        }
        if (creatureSpawner.getSpawnedType().equals(EntityType.UNKNOWN)) {
            creatureSpawner.setSpawnCount(0);
        }
        creatureSpawner.update();
    }
}
