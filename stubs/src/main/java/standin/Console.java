// Stand-in server's console: starts the update server's stand-in, loads the plug-in jar, then runs
// the lines typed on standard input as a server would, printing what its players and admins see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Console {
    private static final String USAGE = "Usage: java -jar server-stand-in.jar <update-port> <resource-id> <newest-version> [plugin.jar]";

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
        if (args.length < 3) {
            System.err.println(USAGE);
            System.exit(2);
        }
        UpdateServer updates = new UpdateServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2]);
        System.out.println("Update server on http://127.0.0.1:" + updates.getPort() + " answers " + args[2] + " for resource " + args[1]);
        File jar = args.length > 3 ? new File(args[3]) : Arrays.stream(new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))).findFirst().orElseThrow();
        Server server = new Server(new File("plugins"));
        server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader()));
        System.out.println("Loaded " + jar + "; type lines, end with Ctrl-D");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        List<Item> drops = server.getWorld().getEntities();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            int seen = drops.size();
            try {
                if (!line.isBlank()) {
                    run(server, line.trim());
                }
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
            drops.subList(seen, drops.size()).forEach(drop -> System.out.println("Dropped " + drop.getItemStack() + " at " + drop.getLocation()));
        }
        updates.stop();
    }

    private static void run(Server server, String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "join" -> server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
            case "gamemode" -> player(server, words[1]).setGameMode(GameMode.valueOf(words[2].toUpperCase()));
            case "hold" -> {
                ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()));
                if (words.length > 3) {
                    item.addEnchantment(Enchantment.getByName(words[3].toUpperCase()), 1);
                }
                player(server, words[1]).getInventory().setItemInMainHand(item);
            }
            case "setblock" -> {
                Block block = block(server, words, 1);
                block.setType(Material.valueOf(words[4].toUpperCase()));
                if (words.length > 5) {
                    CreatureSpawner spawner = (CreatureSpawner) block.getState();
                    spawner.setSpawnedType(EntityType.valueOf(words[5].toUpperCase()));
                    spawner.update();
                }
            }
            case "break" -> System.out.println("Experience dropped: " + server.breakBlock(player(server, words[1]), block(server, words, 2)));
            case "place" -> server.placeBlock(player(server, words[1]), Integer.parseInt(words[2]), block(server, words, 3));
            case "inventory" -> {
                ItemStack[] slots = player(server, words[1]).getInventory().getStorageContents();
                for (int slot = 0; slot < slots.length; slot++) {
                    if (slots[slot] != null) {
                        System.out.println("Slot " + slot + ": " + slots[slot]);
                    }
                }
            }
            case "block" -> {
                Block block = block(server, words, 1);
                System.out.println(block.getType() + (block.getState() instanceof CreatureSpawner spawner
                        ? " spawning " + spawner.getSpawnedType() + ", " + spawner.getSpawnCount() + " at a time" : ""));
            }
            // Splitting into at most three parts keeps the command after the player's name whole,
            // spaces included.
            case "as" -> server.dispatchCommand(player(server, words[1]), line.split(" +", 3)[2]);
            default -> server.dispatchCommand(server.getConsoleSender(), line);
        }
    }

    private static Player player(Server server, String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static Block block(Server server, String[] words, int from) {
        return server.getWorld().getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }
}
