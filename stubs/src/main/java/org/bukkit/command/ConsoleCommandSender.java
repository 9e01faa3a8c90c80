// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.command;

import org.bukkit.Server;

/**
 * The server's console: it holds every permission, and what it is told is printed.
 */
public class ConsoleCommandSender implements CommandSender {
    private final Server server;

    public ConsoleCommandSender(Server server) {
        this.server = server;
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[Console] " + message);
    }

    @Override
    public Server getServer() {
        return server;
    }
}
