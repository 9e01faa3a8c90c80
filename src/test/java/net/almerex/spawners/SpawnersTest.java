/*
 * Drives the plugin from outside as a server would: one server built over a temporary plugins
 * folder loads and enables it, then each test joins its own players, dispatches typed commands,
 * breaks or places blocks and checks inventories, dropped items, spawner states and received
 * messages. The server, world and config files are shared by all tests. The world's item list only
 * grows, so tests read their drops from the size they recorded before acting. Tests that rewrite
 * config.yml or entity.yml restore the text and reload both holders in finally, so later tests see
 * the shipped files.
 */
package net.almerex.spawners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import net.almerex.spawners.files.Config;
import net.almerex.spawners.files.EntityConfig;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.UpdateServer;

/**
 * The plug-in as the stand-in server loads it, once for all tests: the config holders keep their
 * files in static fields. Each test has players and blocks of its own.
 */
class SpawnersTest {
    /**
     * The entity.yml lore after colour translation: "&9Obtainable with:" becomes the section sign,
     * 9, then the text.
     */
    private static final List<String> LORE = List.of("\u00A79Obtainable with:", "\u00A7f- Silk Touch");

    @TempDir
    static Path plugins;
    static Server server;
    static JavaPlugin plugin;

    /**
     * loadPlugin ends by calling onEnable, so config.yml and entity.yml already exist under the
     * data folder when any test starts.
     */
    @BeforeAll
    static void enable() throws ReflectiveOperationException, IOException {
        server = new Server(plugins.toFile());
        plugin = server.loadPlugin(SpawnersTest.class.getClassLoader());
    }

    @Test
    void enableWritesTheFilesAndRegistersTheCommand() {
        FileConfiguration entities = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "entity.yml"));
        for (EntityType type : EntityType.values()) {
            // Every EntityType value must have a name entry, so a give for any mob can build a
            // display name.
            assertNotNull(entities.getString(type + ".name"), type.toString());
            assertEquals(List.of("&9Obtainable with:", "&f- Silk Touch"), entities.getStringList(type + ".lore"));
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));
        // The {0} is filled with the entity's name: with "Pig" this yields "§ePig Spawner", the
        // form assertSpawner expects.
        assertEquals("&e{0} Spawner", config.getString("spawners.display"));
        assertNotNull(plugin.getCommand("spawners"));
    }

    @Test
    void giveAddsNamedSpawnersToTheInventory() {
        Player alex = server.join("Alex");
        // The console holds every permission, so these gives succeed; the mob name is matched
        // regardless of case ("pig" gives PIG).
        server.dispatchCommand(server.getConsoleSender(), "spawners give Alex pig");
        server.dispatchCommand(server.getConsoleSender(), "spawners give Alex zombie 3");
        assertSpawner(alex.getInventory().getItem(0), 1, "PIG", "Pig");
        assertSpawner(alex.getInventory().getItem(1), 3, "ZOMBIE", "Zombie");
        // Alex holds no permissions, yet each of these three rejected gives is expected to answer
        // with an error, in the order sent, and none fills slot 2.
        server.dispatchCommand(alex, "spawners give Nobody pig");
        server.dispatchCommand(alex, "spawners give Alex notamob");
        server.dispatchCommand(alex, "spawners give Alex pig lots");
        assertEquals(List.of("Nobody\u00A7c is either offline, or has never joined", "\u00A7fnotamob\u00A7c is no entity type",
                "\u00A7flots\u00A7c is no amount"), alex.getMessages());
        assertNull(alex.getInventory().getItem(2));
    }

    @Test
    void giveDropsAtTheFeetOfAPlayerWithAFullInventory() {
        Player packed = server.join("Packed");
        // Slots 0 to 35 are filled so the give finds no room and must drop the stack instead.
        for (int slot = 0; slot < 36; slot++) {
            packed.getInventory().setItem(slot, new ItemStack(Material.STONE));
        }
        int before = server.getWorld().getEntities().size();
        server.dispatchCommand(server.getConsoleSender(), "spawners give Packed pig 2");
        Item drop = server.getWorld().getEntities().get(before);
        assertSpawner(drop.getItemStack(), 2, "PIG", "Pig");
        // Compared as text, because Location does not override equals.
        assertEquals(packed.getLocation().toString(), drop.getLocation().toString());
    }

    @Test
    void helpListsTheUsageUnderTheAlias() {
        // "spawner" is an alias of the command; Helper holds only spawner.give, and the usage list
        // shows only the give line, under the typed alias.
        Player helper = server.join("Helper", "spawner.give");
        server.dispatchCommand(helper, "spawner help");
        assertEquals(List.of("\u00A76Spawner Help:", "\u00A76- \u00A7f/spawner give player entity amount"), helper.getMessages());
    }

    @Test
    void reloadRereadsBothFilesAndDropsUnsavedEntries() throws IOException {
        Path entityFile = plugin.getDataFolder().toPath().resolve("entity.yml");
        Path configFile = plugin.getDataFolder().toPath().resolve("config.yml");
        // The original texts are kept so finally can write them back.
        String entities = Files.readString(entityFile);
        String config = Files.readString(configFile);
        Player admin = server.join("Admin", "spawner.reload");
        try {
            Files.writeString(entityFile, entities.replace("name: Pig\n", "name: Piggy\n"));
            Files.writeString(configFile, config.replace("'&e{0} Spawner'", "'&a{0} Cage'"));
            EntityConfig.get().addDefault("BREEZE.name", "Breeze");
            server.dispatchCommand(admin, "spawners reload");
            assertEquals(List.of("\u00A76Spawner reloaded"), admin.getMessages());
            assertFalse(EntityConfig.get().getKeys(false).contains("BREEZE"));
            server.dispatchCommand(server.getConsoleSender(), "spawners give Admin pig");
            // After reload, "&a{0} Cage" with the renamed "Piggy" gives "§aPiggy Cage", proving
            // both files were reread.
            assertEquals("\u00A7aPiggy Cage", admin.getInventory().getItem(0).getItemMeta().getDisplayName());
        } finally {
            Files.writeString(entityFile, entities);
            Files.writeString(configFile, config);
            // Both holders keep their files in static fields, so they must reread the restored
            // files or later tests would see Piggy Cage.
            EntityConfig.reload();
            Config.reload();
        }
    }

    @Test
    void breakingASpawnerWithSilkTouchDropsItsMobAndNoExperience() {
        Player miner = server.join("Miner", "spawners.obtain");
        miner.getInventory().setItemInMainHand(pickaxe(Enchantment.SILK_TOUCH));
        Block block = server.getWorld().getBlockAt(10, 64, 0);
        block.setType(Material.SPAWNER);
        CreatureSpawner spawner = (CreatureSpawner) block.getState();
        spawner.setSpawnedType(EntityType.BLAZE);
        // update() copies the snapshot to the block; without it the block would still spawn pigs.
        spawner.update();
        int before = server.getWorld().getEntities().size();
        // The server sets 15 to 43 experience for a spawner before the listeners run, so 0 shows
        // the plugin cleared it.
        assertEquals(0, server.breakBlock(miner, block));
        assertSpawner(server.getWorld().getEntities().get(before).getItemStack(), 1, "BLAZE", "Blaze");
        assertEquals(Material.AIR, block.getType());
    }

    @Test
    void breakingBuddingAmethystWithSilkTouchDropsItNamed() {
        Player miner = server.join("Digger", "budding_amethyst.obtain");
        miner.getInventory().setItemInMainHand(pickaxe(Enchantment.SILK_TOUCH));
        List<ItemStack> drops = breakBlock(miner, 20, Material.BUDDING_AMETHYST);
        assertEquals(1, drops.size());
        assertEquals(Material.BUDDING_AMETHYST, drops.get(0).getType());
        assertEquals("\u00A7dBudding Amethyst", drops.get(0).getItemMeta().getDisplayName());
        assertEquals(LORE, drops.get(0).getItemMeta().getLore());
    }

    @Test
    void breaksDropNothingOutsideSurvivalWithoutTheEnchantmentOrWhenCancelled() {
        Player creative = server.join("Creative", "spawners.obtain", "budding_amethyst.obtain");
        creative.setGameMode(GameMode.CREATIVE);
        creative.getInventory().setItemInMainHand(pickaxe(Enchantment.SILK_TOUCH));
        Player hasty = server.join("Hasty", "spawners.obtain", "budding_amethyst.obtain");
        // DIG_SPEED stands in for any enchantment other than Silk Touch: the player is in survival
        // with permissions, but without Silk Touch nothing may drop.
        hasty.getInventory().setItemInMainHand(pickaxe(Enchantment.DIG_SPEED));
        for (Player player : List.of(creative, hasty)) {
            assertEquals(List.of(), breakBlock(player, 21, Material.SPAWNER), player.getName());
            assertEquals(List.of(), breakBlock(player, 22, Material.BUDDING_AMETHYST), player.getName());
        }
        Player miner = server.join("Trespasser", "spawners.obtain", "budding_amethyst.obtain");
        miner.getInventory().setItemInMainHand(pickaxe(Enchantment.SILK_TOUCH));
        // Registered at LOW priority, it cancels the break; the plugin is expected to drop nothing
        // for a cancelled event.
        Protection protection = new Protection();
        server.getPluginManager().registerEvents(protection, plugin);
        protection.on = true;
        try {
            assertEquals(List.of(), breakBlock(miner, 23, Material.SPAWNER));
            assertEquals(List.of(), breakBlock(miner, 24, Material.BUDDING_AMETHYST));
        } finally {
            // The listener stays registered for the rest of the run, so turning it off here keeps
            // it from cancelling breaks in later tests.
            protection.on = false;
        }
    }

    @Test
    void placingATaggedSpawnerSetsItsMob() {
        Player builder = server.join("Builder");
        server.dispatchCommand(server.getConsoleSender(), "spawners give Builder player");
        Block block = server.getWorld().getBlockAt(30, 64, 0);
        server.placeBlock(builder, 0, block);
        CreatureSpawner placed = (CreatureSpawner) block.getState();
        assertEquals(EntityType.PLAYER, placed.getSpawnedType());
        assertEquals(0, placed.getSpawnCount());
        // The single item was used up by the placement, so the slot is emptied.
        assertNull(builder.getInventory().getItem(0));
    }

    @Test
    void placingKeepsTheCountOfAMobAndLeavesAnUntaggedSpawnerAlone() {
        Player builder = server.join("Mason");
        server.dispatchCommand(server.getConsoleSender(), "spawners give Mason zombie");
        // A plain SPAWNER item carries no entity tag.
        builder.getInventory().setItem(1, new ItemStack(Material.SPAWNER));
        Block tagged = server.getWorld().getBlockAt(31, 64, 0);
        Block untagged = server.getWorld().getBlockAt(32, 64, 0);
        server.placeBlock(builder, 0, tagged);
        server.placeBlock(builder, 1, untagged);
        assertEquals(EntityType.ZOMBIE, ((CreatureSpawner) tagged.getState()).getSpawnedType());
        // 4 is the block's default count, kept for a zombie.
        assertEquals(4, ((CreatureSpawner) tagged.getState()).getSpawnCount());
        // The untagged spawner keeps the block's default PIG.
        assertEquals(EntityType.PIG, ((CreatureSpawner) untagged.getState()).getSpawnedType());
    }

    @Test
    void aJoiningAdminHearsOfANewerVersion() throws IOException {
        UpdateServer updates = new UpdateServer(0, 103803, "9.9.9");
        try {
            pointUpdatesAt(updates);
            // Joining is what runs the check, so the notice is the only message; 1.0.0 is the
            // running version read from plugin.yml.
            Player admin = server.join("Op", "spawners.command.reload");
            assertEquals(List.of("\u00A76A new version of Spawners is out: \u00A7f9.9.9 \u00A76(this server runs \u00A7f1.0.0\u00A76)"), admin.getMessages());
        } finally {
            updates.stop();
        }
    }

    @Test
    void noUpdateNoticeWhenTheVersionMatchesOrTheRequestFails() throws IOException {
        List<String> logged = new ArrayList<>();
        // Collects the plugin logger's messages so the failed check's log line can be counted.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        plugin.getLogger().addHandler(handler);
        UpdateServer current = new UpdateServer(0, 103803, "1.0.0");
        UpdateServer otherResource = new UpdateServer(0, 1, "9.9.9");
        try {
            // A matching version gives neither a message nor a log line.
            pointUpdatesAt(current);
            assertEquals(List.of(), server.join("Current", "spawners.command.reload").getMessages());
            // This server answers for a different resource, so the plugin's request fails with an
            // IOException and only one line is logged.
            pointUpdatesAt(otherResource);
            assertEquals(List.of(), server.join("Unanswered", "spawners.command.reload").getMessages());
            assertEquals(1, logged.size());
            assertTrue(logged.get(0).startsWith("Could not check for updates"), logged.get(0));
        } finally {
            // The logger outlives this test, so the handler must be removed.
            plugin.getLogger().removeHandler(handler);
            current.stop();
            otherResource.stop();
        }
    }

    @Test
    void eachJobNeedsItsPermission() throws IOException {
        UpdateServer updates = new UpdateServer(0, 103803, "9.9.9");
        try {
            pointUpdatesAt(updates);
            // Guest holds no permissions: despite the newer version on offer, the join, help,
            // reload and both breaks must all stay silent and drop nothing.
            Player guest = server.join("Guest");
            guest.getInventory().setItemInMainHand(pickaxe(Enchantment.SILK_TOUCH));
            server.dispatchCommand(guest, "spawners help");
            server.dispatchCommand(guest, "spawners reload");
            assertEquals(List.of(), guest.getMessages());
            assertEquals(List.of(), breakBlock(guest, 40, Material.SPAWNER));
            assertEquals(List.of(), breakBlock(guest, 41, Material.BUDDING_AMETHYST));
        } finally {
            updates.stop();
        }
    }

    /**
     * Another plug-in, such as a region protection, that cancels each break while it is on.
     */
    public static class Protection implements Listener {
        /**
         * Set and read on the test thread only.
         */
        boolean on;

        @EventHandler(priority = EventPriority.LOW)
        public void onBlockBreakEvent(BlockBreakEvent event) {
            if (on) {
                event.setCancelled(true);
            }
        }
    }

    private static void assertSpawner(ItemStack item, int amount, String type, String name) {
        assertEquals(Material.SPAWNER, item.getType());
        assertEquals(amount, item.getAmount());
        ItemMeta meta = item.getItemMeta();
        assertEquals("\u00A7e" + name + " Spawner", meta.getDisplayName());
        assertEquals(LORE, meta.getLore());
        // The spawner item carries its mob as the upper-case type name under the key
        // minecraft:entity_type.
        assertEquals(type, meta.getPersistentDataContainer().get(NamespacedKey.minecraft("entity_type"), PersistentDataType.STRING));
    }

    private static ItemStack pickaxe(Enchantment enchantment) {
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
        pickaxe.addEnchantment(enchantment, 1);
        return pickaxe;
    }

    /**
     * Sets the block at x, lets the player break it, and returns what dropped.
     */
    private static List<ItemStack> breakBlock(Player player, int x, Material type) {
        Block block = server.getWorld().getBlockAt(x, 64, 0);
        block.setType(type);
        // The world's live list, so after the break the tail past before holds only this break's
        // drops.
        List<Item> items = server.getWorld().getEntities();
        int before = items.size();
        server.breakBlock(player, block);
        return items.subList(before, items.size()).stream().map(Item::getItemStack).toList();
    }

    /**
     * Points config.yml's update address at the update server's stand-in and rereads it.
     */
    private static void pointUpdatesAt(UpdateServer updates) throws IOException {
        Path configFile = plugin.getDataFolder().toPath().resolve("config.yml");
        // The checker appends the resource id to this address, giving a request ending
        // "update.php?resource=103803" on the local port.
        Files.writeString(configFile, Files.readString(configFile).replaceAll("url: .*",
                "url: 'http://127.0.0.1:" + updates.getPort() + "/legacy/update.php?resource='"));
        // Config.get serves the plugin's loaded config, so the rewritten address takes effect only
        // after this reload.
        Config.reload();
    }
}
