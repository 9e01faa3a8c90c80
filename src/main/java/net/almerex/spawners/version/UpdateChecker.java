package net.almerex.spawners.version;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.almerex.spawners.Spawners;
import net.almerex.spawners.files.Config;
import net.almerex.spawners.files.Message;

import org.bukkit.entity.Player;

/**
 * Asks the update server at update-checker.url for the newest version of the plugin's resource.
 */
public class UpdateChecker {
    private final Spawners plugin;
    private final int resourceId;

    public UpdateChecker(Spawners plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Tells the player when the newest version is not the running one. A failed request is only
     * logged.
     */
    public void sendMessage(Player player) {
        try (InputStream in = new URL(Config.get().getString("update-checker.url") + resourceId).openStream()) {
            String newest = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            String current = plugin.getDescription().getVersion();
            if (!newest.equals(current)) {
                player.sendMessage(Message.color("&6A new version of Spawners is out: &f" + newest + " &6(this server runs &f" + current + "&6)"));
            }
        } catch (IOException e) {
            Message.sendLog("Could not check for updates: " + e);
        }
    }
}
