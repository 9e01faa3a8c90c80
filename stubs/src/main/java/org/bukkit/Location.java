// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit;

public class Location {
    private double x;
    private double y;
    private double z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Moves this location, as the server's does, and returns it.
     */
    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
