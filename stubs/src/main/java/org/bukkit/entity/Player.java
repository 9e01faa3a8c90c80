// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(Server server, String name, Set<String> permissions, World world) {
        this.server = server;
        this.name = name;
        this.permissions = permissions;
        this.world = world;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Shows the message to the player, here as a line on the console.
     */
    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    /**
     * Every message the player was shown, oldest first.
     */
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public Server getServer() {
        return server;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Players stand where they joined, at the world's spawn.
     */
    public Location getLocation() {
        return new Location(0, 64, 0);
    }
}
