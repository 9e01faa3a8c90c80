/*
 * Lets a survival player with the budding_amethyst.obtain permission sometimes get a budding
 * amethyst item back when breaking that block with a configured enchantment on the held tool. The
 * single handler checks the player and block first, then rolls a configured percentage chance.
 * Only on success does it build a named, lore-bearing item, drop it at the broken block and clear
 * that break's experience.
 */
package net.almerex.spawners.listeners.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.almerex.spawners.Spawners;
import net.almerex.spawners.files.Config;
import net.almerex.spawners.files.Message;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BuddingAmethystBlockBreak implements Listener {
    public BuddingAmethystBlockBreak(Spawners spawners) {
        spawners.getServer().getPluginManager().registerEvents(this, spawners);
    }
    /**
     * With ignoreCancelled set, a break already cancelled by an earlier listener never reaches
     * this handler, so no item drops for it.
     */
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onBlockBreakEvent(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        if (!player.hasPermission("budding_amethyst.obtain")) {
            return;
        }
        if (!player.getGameMode().equals(GameMode.SURVIVAL)) {
            return;
        }
        if (!block.getType().equals(Material.BUDDING_AMETHYST)) {
            return;
        }
        // The enchantment name comes from budding-amethyst.drops-by.enchantment and is looked up
        // on every break; only the main-hand item is tested.
        if (!player.getInventory().getItemInMainHand().containsEnchantment(Enchantment.getByName(Config.get().getString("budding-amethyst.drops-by.enchantment")))) {
            return;
        }
        Random random = new Random();
        // nextInt(100) rolls 0 to 99, and the drop happens when the configured chance is at least
        // the roll: a chance of 25 succeeds for rolls 0 through 25, 26 of the 100 outcomes, and
        // 100 or more always succeeds.
        if (Config.get().getInt("budding-amethyst.drops-by.chance") >= random.nextInt(100)) {
            ItemStack buddingAmethyst = new ItemStack(Material.BUDDING_AMETHYST);
            ItemMeta itemMeta = buddingAmethyst.getItemMeta();
            itemMeta.setDisplayName(Message.color(Config.get().getString("budding-amethyst.display")));
            List<String> listedLore = new ArrayList<>();
            if (Config.get().isConfigurationSection("budding-amethyst.lore")) {
                itemMeta.getLore().clear();
                for (String lore : Config.get().getStringList("budding-amethyst.lore")) {
                    listedLore.add(Message.color(lore));
                }
            }
            for (String lore : Config.get().getStringList("budding-amethyst.lore")) {
                listedLore.add(Message.color(lore));
            }
            itemMeta.setLore(listedLore);
            buddingAmethyst.setItemMeta(itemMeta);
            // A block location is its lower corner, so adding 0.5 on x and z drops the item over
            // the middle of the broken block.
            block.getWorld().dropItem(block.getLocation().add(0.5,0,0.5), buddingAmethyst);
            // Experience is zeroed only when the item drops; a failed roll leaves the break's
            // normal experience.
            event.setExpToDrop(0);
        }
    }
}
