// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    /**
     * What a spawner here spawns, and how many at a time; a new spawner spawns pigs, four at a time.
     */
    EntityType spawnedType = EntityType.PIG;
    int spawnCount = 4;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    /**
     * A snapshot of the block: a CreatureSpawner for a spawner.
     */
    public BlockState getState() {
        return type == Material.SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(x, y, z);
    }
}
