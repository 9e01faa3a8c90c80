// Stand-in for the server's API (org.bukkit), written for the Spawners plug-in: only what it calls,
// plus the host's part: loading a plug-in, players joining, typed commands, breaking and placing.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File pluginsFolder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, Player> players = new HashMap<>();
    /**
     * Each command under its name and each of its aliases.
     */
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Random random = new Random();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Reads plugin.yml from the loader, makes the plug-in's main class with its data folder under
     * the plugins folder, registers the commands it declares, and enables it.
     */
    public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException, IOException {
        YamlConfiguration yml;
        try (Reader reader = new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
            yml = YamlConfiguration.loadConfiguration(reader);
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yml.getString("name"), yml.getString("version"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        if (yml.isConfigurationSection("commands")) {
            for (Object key : ((Map<?, ?>) yml.get("commands")).keySet()) {
                String name = key.toString();
                PluginCommand command = new PluginCommand(name, plugin);
                commands.put(name, command);
                yml.getStringList("commands." + name + ".aliases").forEach(alias -> commands.put(alias, command));
            }
        }
        plugin.onEnable();
        return plugin;
    }

    /**
     * The command a plug-in declared under this name or alias, or null.
     */
    public PluginCommand getPluginCommand(String name, JavaPlugin plugin) {
        PluginCommand command = commands.get(name);
        return command != null && command.getPlugin() == plugin ? command : null;
    }

    /**
     * Runs a typed command line, without its slash, for the sender. An exception from the command
     * reaches the caller.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * A player joins in survival with these permissions.
     */
    public Player join(String name, String... permissions) {
        Player player = new Player(this, name, Set.of(permissions), world);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * The player breaks the block: the listeners hear of it, then the block is gone unless one
     * cancelled the break. Returns the experience the break drops (a spawner's is 15 to 43).
     */
    public int breakBlock(Player player, Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        if (block.getType() == Material.SPAWNER) {
            event.setExpToDrop(15 + random.nextInt(15) + random.nextInt(15));
        }
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
        }
        return event.getExpToDrop();
    }

    /**
     * The player places the item from that inventory slot: the block is set first, then the
     * listeners hear of it, then one item is used up.
     */
    public void placeBlock(Player player, int slot, Block block) {
        ItemStack item = player.getInventory().getItem(slot);
        block.setType(item.getType());
        pluginManager.callEvent(new BlockPlaceEvent(block, item));
        item.setAmount(item.getAmount() - 1);
        if (item.getAmount() == 0) {
            player.getInventory().setItem(slot, null);
        }
    }
}
