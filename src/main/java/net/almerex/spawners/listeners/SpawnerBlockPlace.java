/*
 * Applies the entity type stored on a spawner item to the spawner block it places. The listener
 * registers itself with the plugin manager when constructed, and on each placement ignores
 * non-spawner blocks and items without the minecraft:entity_type string tag.
 */
package net.almerex.spawners.listeners;

import net.almerex.spawners.Spawners;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SpawnerBlockPlace implements Listener {
    public SpawnerBlockPlace(Spawners plugin) {
        plugin.getServer().getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onSpawnerBlockPlace(BlockPlaceEvent event) {
        if (!event.getBlockPlaced().getType().equals(Material.SPAWNER)) {
            return;
        }
        ItemMeta itemMeta = event.getItemInHand().getItemMeta();
        // getState returns a snapshot, so the changes below reach the world only through update()
        // at the end.
        CreatureSpawner creatureSpawner = (CreatureSpawner) event.getBlockPlaced().getState();
        if (itemMeta.getPersistentDataContainer().isEmpty()) {
            return;
        }
        if (!itemMeta.getPersistentDataContainer().has(NamespacedKey.minecraft("entity_type"),PersistentDataType.STRING)) {
            return;
        }
        String entityType = itemMeta.getPersistentDataContainer().get(NamespacedKey.minecraft("entity_type"),PersistentDataType.STRING);
        // The tag holds an EntityType name written by Give, e.g. ZOMBIE, which valueOf maps back
        // to the constant.
        creatureSpawner.setSpawnedType(EntityType.valueOf(entityType));
        // PLAYER and UNKNOWN types get a spawn count of zero, so each spawn cycle produces no
        // entities.
        if (creatureSpawner.getSpawnedType().equals(EntityType.PLAYER)) {
            creatureSpawner.setSpawnCount(0);
        }
        if (creatureSpawner.getSpawnedType().equals(EntityType.UNKNOWN)) {
            creatureSpawner.setSpawnCount(0);
        }
        creatureSpawner.update();
    }
}
