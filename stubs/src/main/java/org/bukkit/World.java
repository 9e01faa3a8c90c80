// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Item> entities = new ArrayList<>();

    /**
     * Every place holds a block; one never set is AIR.
     */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), place -> new Block(this, x, y, z));
    }

    public Item dropItem(Location location, ItemStack item) {
        Item dropped = new Item(location, item);
        entities.add(dropped);
        return dropped;
    }

    /**
     * The items dropped in this world, oldest first.
     */
    public List<Item> getEntities() {
        return entities;
    }
}
