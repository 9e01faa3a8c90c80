/*
 * On each player join, players holding the spawners.command.reload permission get an
 * update-checker message. The permission that guards reloading also decides who sees these
 * notices. The checker is built with the plugin instance and the given number, and sendMessage
 * receives the joining player.
 */
package net.almerex.spawners.listeners.connection;

import net.almerex.spawners.Spawners;
import net.almerex.spawners.version.UpdateChecker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NotifyUpdate implements Listener {
    public NotifyUpdate(Spawners spawners) {
        spawners.getServer().getPluginManager().registerEvents(this, spawners);
    }
    @EventHandler(priority = EventPriority.NORMAL)
    public void onUpdateNotificationEvent(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (!player.hasPermission("spawners.command.reload")) {
            return;
        }
        // A new checker is built on every qualifying join rather than shared between joins.
        UpdateChecker updateChecker = new UpdateChecker(Spawners.getInstance(), 103803);
        updateChecker.sendMessage(player);
    }
}
