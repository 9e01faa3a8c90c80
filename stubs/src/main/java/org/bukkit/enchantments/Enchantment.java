// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public final class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new HashMap<>();
    public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH");
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");

    private Enchantment(String name) {
        BY_NAME.put(name, this);
    }

    /**
     * The enchantment of that name, or null.
     */
    public static Enchantment getByName(String name) {
        return BY_NAME.get(name);
    }
}
