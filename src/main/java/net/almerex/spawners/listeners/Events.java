/*
 * Creates one of each block and join listener, and each one's constructor registers it with the
 * server's plugin manager, so start must run once the plugin is enabled.
 */
package net.almerex.spawners.listeners;

import net.almerex.spawners.Spawners;
import net.almerex.spawners.listeners.block.BuddingAmethystBlockBreak;
import net.almerex.spawners.listeners.block.SpawnerBlockBreak;
import net.almerex.spawners.listeners.block.SpawnerBlockPlace;
import net.almerex.spawners.listeners.connection.NotifyUpdate;

public class Events {
    public static void start(Spawners spawners) {
        new BuddingAmethystBlockBreak(spawners);
        new SpawnerBlockBreak(spawners);
        new SpawnerBlockPlace(spawners);
        new NotifyUpdate(spawners);
    }
}
