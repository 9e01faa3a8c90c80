// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/**
 * 36 storage slots; the main hand holds slot 0.
 */
public class PlayerInventory {
    private final ItemStack[] storage = new ItemStack[36];

    /**
     * A copy of the slots, with null for each empty one.
     */
    public ItemStack[] getStorageContents() {
        return storage.clone();
    }

    public ItemStack getItem(int slot) {
        return storage[slot];
    }

    public void setItem(int slot, ItemStack item) {
        storage[slot] = item;
    }

    /**
     * Puts each stack in the first empty slot; returns those that found none, by their argument index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(storage).indexOf(null);
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                storage[slot] = items[i];
            }
        }
        return left;
    }

    public ItemStack getItemInMainHand() {
        return storage[0] != null ? storage[0] : new ItemStack(Material.AIR);
    }

    public void setItemInMainHand(ItemStack item) {
        storage[0] = item;
    }
}
