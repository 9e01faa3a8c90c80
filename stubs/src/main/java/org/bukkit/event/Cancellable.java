// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.event;

/**
 * An event that a listener can cancel, so the server does not carry it out.
 */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
