// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    static void setServer(Server running) {
        server = running;
    }
}
