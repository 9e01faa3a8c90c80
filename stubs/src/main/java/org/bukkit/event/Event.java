// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.event;

public abstract class Event {
}
