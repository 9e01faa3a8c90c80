// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    boolean hasPermission(String name);

    void sendMessage(String message);

    Server getServer();
}
