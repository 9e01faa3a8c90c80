package net.almerex.spawners.files;

import net.almerex.spawners.Spawners;

import org.bukkit.ChatColor;

public class Message {
    /**
     * Translates & colour codes, e.g. "&6Pig" shows "Pig" in gold.
     */
    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
    public static void sendLog(String message) {
        Spawners.getInstance().getLogger().info(message);
    }
}
