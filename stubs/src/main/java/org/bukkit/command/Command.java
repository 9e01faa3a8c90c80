// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
