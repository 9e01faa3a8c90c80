// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

/**
 * A snapshot: what is set on it reaches the block on update().
 */
public class CreatureSpawner extends BlockState {
    private EntityType spawnedType;
    private int spawnCount;

    CreatureSpawner(Block block) {
        super(block);
        spawnedType = block.spawnedType;
        spawnCount = block.spawnCount;
    }

    public EntityType getSpawnedType() {
        return spawnedType;
    }

    public void setSpawnedType(EntityType spawnedType) {
        this.spawnedType = spawnedType;
    }

    public int getSpawnCount() {
        return spawnCount;
    }

    public void setSpawnCount(int spawnCount) {
        this.spawnCount = spawnCount;
    }

    public boolean update() {
        block.spawnedType = spawnedType;
        block.spawnCount = spawnCount;
        return true;
    }
}
