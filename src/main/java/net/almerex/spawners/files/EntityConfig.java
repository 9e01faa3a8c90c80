/*
 * Keeps entity.yml in the plugin's data folder, a YAML map from entity type constant names to a
 * display name and a lore list, which Give reads when it names and describes a spawner item. The
 * file is read once, when the class is first used. setup registers a default name and lore for
 * each listed type, adds the defaults to the document for keys the file lacks, and writes it back.
 * save writes the current document, get hands out the live object, and reload swaps in a freshly
 * read copy. All state sits in two static fields shared by every caller.
 */
package net.almerex.spawners.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.almerex.spawners.Spawners;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class EntityConfig {
    /**
     * Resolved during class initialisation, so Spawners.getInstance() must already return the
     * plugin the first time anything touches EntityConfig; otherwise initialisation fails and the
     * class stays unusable afterwards.
     */
    private static final File file = new File(Spawners.getInstance().getDataFolder(),"entity.yml");
    /**
     * A missing file yields an empty configuration rather than an error, and setup then fills it
     * from defaults. reload replaces this reference, so callers should fetch it through get each
     * time instead of keeping it.
     */
    private static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
    /**
     * Registers defaults only. addDefault never overwrites a value already read from the file, so
     * edits to names or lore survive each run. The save at the end writes the existing values
     * together with any newly added keys.
     */
    public static void setup() {
        // One list object serves as the default lore for every type below; it is filled before any
        // addDefault and is not changed afterwards. The & codes stay raw here and are passed
        // through Message.color by Give.
        List<String> lore = new ArrayList<>();
        lore.add("&9Obtainable with:");
        lore.add("&f- Silk Touch");
        // Each type gets two keys, TYPE.name and TYPE.lore, matching the entityType + ".name" and
        // entityType + ".lore" paths Give builds. The dot nests them under one section per type,
        // e.g. ALLAY with name Allay and the lore list beneath it.
        config.addDefault("ALLAY.name", "Allay");
        config.addDefault("ALLAY.lore", lore);
        // Non-living entities such as clouds, arrows and boats are listed too, since Give accepts
        // any EntityType constant and looks its name up here.
        config.addDefault("AREA_EFFECT_CLOUD.name", "Area Effect Cloud");
        config.addDefault("AREA_EFFECT_CLOUD.lore", lore);
        config.addDefault("ARMOR_STAND.name", "Armor Stand");
        config.addDefault("ARMOR_STAND.lore", lore);
        config.addDefault("ARROW.name", "Arrow");
        config.addDefault("ARROW.lore", lore);
        config.addDefault("AXOLOTL.name", "Axolotl");
        config.addDefault("AXOLOTL.lore", lore);
        config.addDefault("BAT.name", "Bat");
        config.addDefault("BAT.lore", lore);
        config.addDefault("BEE.name", "Bee");
        config.addDefault("BEE.lore", lore);
        config.addDefault("BLAZE.name", "Blaze");
        config.addDefault("BLAZE.lore", lore);
        // Each value is the constant with underscores turned into spaces and each word
        // capitalised, so BLOCK_DISPLAY becomes Block Display. Editing the value changes the shown
        // name; editing the key breaks the match with the type.
        config.addDefault("BLOCK_DISPLAY.name", "Block Display");
        config.addDefault("BLOCK_DISPLAY.lore", lore);
        config.addDefault("BOAT.name", "Boat");
        config.addDefault("BOAT.lore", lore);
        config.addDefault("CAMEL.name", "Camel");
        config.addDefault("CAMEL.lore", lore);
        config.addDefault("CAT.name", "Cat");
        config.addDefault("CAT.lore", lore);
        config.addDefault("CAVE_SPIDER.name", "Cave Spider");
        config.addDefault("CAVE_SPIDER.lore", lore);
        config.addDefault("CHEST_BOAT.name", "Chest Boat");
        config.addDefault("CHEST_BOAT.lore", lore);
        config.addDefault("CHICKEN.name", "Chicken");
        config.addDefault("CHICKEN.lore", lore);
        config.addDefault("COD.name", "Cod");
        config.addDefault("COD.lore", lore);
        config.addDefault("COW.name", "Cow");
        config.addDefault("COW.lore", lore);
        config.addDefault("CREEPER.name", "Creeper");
        config.addDefault("CREEPER.lore", lore);
        config.addDefault("DOLPHIN.name", "Dolphin");
        config.addDefault("DOLPHIN.lore", lore);
        config.addDefault("DONKEY.name", "Donkey");
        config.addDefault("DONKEY.lore", lore);
        config.addDefault("DRAGON_FIREBALL.name", "Dragon Fireball");
        config.addDefault("DRAGON_FIREBALL.lore", lore);
        // A key must equal the constant text the running server's EntityType uses; a key for a
        // constant the server lacks is never read by Give.
        config.addDefault("DROPPED_ITEM.name", "Dropped Item");
        config.addDefault("DROPPED_ITEM.lore", lore);
        config.addDefault("DROWNED.name", "Drowned");
        config.addDefault("DROWNED.lore", lore);
        config.addDefault("EGG.name", "Egg");
        config.addDefault("EGG.lore", lore);
        config.addDefault("ELDER_GUARDIAN.name", "Elder Guardian");
        config.addDefault("ELDER_GUARDIAN.lore", lore);
        config.addDefault("ENDER_CRYSTAL.name", "Ender Crystal");
        config.addDefault("ENDER_CRYSTAL.lore", lore);
        config.addDefault("ENDER_DRAGON.name", "Ender Dragon");
        config.addDefault("ENDER_DRAGON.lore", lore);
        config.addDefault("ENDER_PEARL.name", "Ender Pearl");
        config.addDefault("ENDER_PEARL.lore", lore);
        config.addDefault("ENDER_SIGNAL.name", "Ender Signal");
        config.addDefault("ENDER_SIGNAL.lore", lore);
        config.addDefault("ENDERMAN.name", "Enderman");
        config.addDefault("ENDERMAN.lore", lore);
        config.addDefault("ENDERMITE.name", "Endermite");
        config.addDefault("ENDERMITE.lore", lore);
        config.addDefault("EVOKER.name", "Evoker");
        config.addDefault("EVOKER.lore", lore);
        config.addDefault("EVOKER_FANGS.name", "Evoker Fangs");
        config.addDefault("EVOKER_FANGS.lore", lore);
        config.addDefault("EXPERIENCE_ORB.name", "Experience Orb");
        config.addDefault("EXPERIENCE_ORB.lore", lore);
        config.addDefault("FALLING_BLOCK.name", "Falling Block");
        config.addDefault("FALLING_BLOCK.lore", lore);
        config.addDefault("FIREBALL.name", "Fireball");
        config.addDefault("FIREBALL.lore", lore);
        config.addDefault("FIREWORK.name", "Firework");
        config.addDefault("FIREWORK.lore", lore);
        config.addDefault("FISHING_HOOK.name", "Fishing Hook");
        config.addDefault("FISHING_HOOK.lore", lore);
        config.addDefault("FOX.name", "Fox");
        config.addDefault("FOX.lore", lore);
        config.addDefault("FROG.name", "Frog");
        config.addDefault("FROG.lore", lore);
        config.addDefault("GHAST.name", "Ghast");
        config.addDefault("GHAST.lore", lore);
        config.addDefault("GIANT.name", "Giant");
        config.addDefault("GIANT.lore", lore);
        config.addDefault("GLOW_ITEM_FRAME.name", "Glow Item Frame");
        config.addDefault("GLOW_ITEM_FRAME.lore", lore);
        config.addDefault("GLOW_SQUID.name", "Glow Squid");
        config.addDefault("GLOW_SQUID.lore", lore);
        config.addDefault("GOAT.name", "Goat");
        config.addDefault("GOAT.lore", lore);
        config.addDefault("GUARDIAN.name", "Guardian");
        config.addDefault("GUARDIAN.lore", lore);
        config.addDefault("HOGLIN.name", "Hoglin");
        config.addDefault("HOGLIN.lore", lore);
        config.addDefault("HORSE.name", "Horse");
        config.addDefault("HORSE.lore", lore);
        config.addDefault("HUSK.name", "Husk");
        config.addDefault("HUSK.lore", lore);
        config.addDefault("ILLUSIONER.name", "Illusioner");
        config.addDefault("ILLUSIONER.lore", lore);
        config.addDefault("INTERACTION.name", "Interaction");
        config.addDefault("INTERACTION.lore", lore);
        config.addDefault("IRON_GOLEM.name", "Iron Golem");
        config.addDefault("IRON_GOLEM.lore", lore);
        config.addDefault("ITEM_DISPLAY.name", "Item Display");
        config.addDefault("ITEM_DISPLAY.lore", lore);
        config.addDefault("ITEM_FRAME.name", "Item Frame");
        config.addDefault("ITEM_FRAME.lore", lore);
        config.addDefault("LEASH_HITCH.name", "Leash Hitch");
        config.addDefault("LEASH_HITCH.lore", lore);
        config.addDefault("LIGHTNING.name", "Lightning");
        config.addDefault("LIGHTNING.lore", lore);
        config.addDefault("LLAMA.name", "Llama");
        config.addDefault("LLAMA.lore", lore);
        config.addDefault("LLAMA_SPIT.name", "Llama Spit");
        config.addDefault("LLAMA_SPIT.lore", lore);
        config.addDefault("MAGMA_CUBE.name", "Magma Cube");
        config.addDefault("MAGMA_CUBE.lore", lore);
        config.addDefault("MARKER.name", "Marker");
        config.addDefault("MARKER.lore", lore);
        config.addDefault("MINECART.name", "Minecart");
        config.addDefault("MINECART.lore", lore);
        config.addDefault("MINECART_CHEST.name", "Minecart Chest");
        config.addDefault("MINECART_CHEST.lore", lore);
        config.addDefault("MINECART_COMMAND.name", "Minecart Command");
        config.addDefault("MINECART_COMMAND.lore", lore);
        config.addDefault("MINECART_FURNACE.name", "Minecart Furnace");
        config.addDefault("MINECART_FURNACE.lore", lore);
        config.addDefault("MINECART_HOPPER.name", "Minecart Hopper");
        config.addDefault("MINECART_HOPPER.lore", lore);
        config.addDefault("MINECART_MOB_SPAWNER.name", "Minecart Mob Spawner");
        config.addDefault("MINECART_MOB_SPAWNER.lore", lore);
        // Abbreviations stay upper case in the value, as in Minecart TNT, Primed TNT and Thrown
        // EXP Bottle. The value is free text, so any spelling works as long as the key is
        // unchanged.
        config.addDefault("MINECART_TNT.name", "Minecart TNT");
        config.addDefault("MINECART_TNT.lore", lore);
        config.addDefault("MULE.name", "Mule");
        config.addDefault("MULE.lore", lore);
        config.addDefault("MUSHROOM_COW.name", "Mushroom Cow");
        config.addDefault("MUSHROOM_COW.lore", lore);
        config.addDefault("OCELOT.name", "Ocelot");
        config.addDefault("OCELOT.lore", lore);
        config.addDefault("PAINTING.name", "Painting");
        config.addDefault("PAINTING.lore", lore);
        config.addDefault("PANDA.name", "Panda");
        config.addDefault("PANDA.lore", lore);
        config.addDefault("PARROT.name", "Parrot");
        config.addDefault("PARROT.lore", lore);
        config.addDefault("PHANTOM.name", "Phantom");
        config.addDefault("PHANTOM.lore", lore);
        config.addDefault("PIG.name", "Pig");
        config.addDefault("PIG.lore", lore);
        config.addDefault("PIGLIN.name", "Piglin");
        config.addDefault("PIGLIN.lore", lore);
        config.addDefault("PIGLIN_BRUTE.name", "Piglin Brute");
        config.addDefault("PIGLIN_BRUTE.lore", lore);
        config.addDefault("PILLAGER.name", "Pillager");
        config.addDefault("PILLAGER.lore", lore);
        config.addDefault("PLAYER.name", "Player");
        config.addDefault("PLAYER.lore", lore);
        config.addDefault("POLAR_BEAR.name", "Polar Bear");
        config.addDefault("POLAR_BEAR.lore", lore);
        config.addDefault("PRIMED_TNT.name", "Primed TNT");
        config.addDefault("PRIMED_TNT.lore", lore);
        config.addDefault("PUFFERFISH.name", "Pufferfish");
        config.addDefault("PUFFERFISH.lore", lore);
        config.addDefault("RABBIT.name", "Rabbit");
        config.addDefault("RABBIT.lore", lore);
        config.addDefault("RAVAGER.name", "Ravager");
        config.addDefault("RAVAGER.lore", lore);
        config.addDefault("SALMON.name", "Salmon");
        config.addDefault("SALMON.lore", lore);
        config.addDefault("SHEEP.name", "Sheep");
        config.addDefault("SHEEP.lore", lore);
        config.addDefault("SHULKER.name", "Shulker");
        config.addDefault("SHULKER.lore", lore);
        config.addDefault("SHULKER_BULLET.name", "Shulker Bullet");
        config.addDefault("SHULKER_BULLET.lore", lore);
        config.addDefault("SILVERFISH.name", "Silverfish");
        config.addDefault("SILVERFISH.lore", lore);
        config.addDefault("SKELETON.name", "Skeleton");
        config.addDefault("SKELETON.lore", lore);
        config.addDefault("SKELETON_HORSE.name", "Skeleton Horse");
        config.addDefault("SKELETON_HORSE.lore", lore);
        config.addDefault("SLIME.name", "Slime");
        config.addDefault("SLIME.lore", lore);
        config.addDefault("SMALL_FIREBALL.name", "Small Fireball");
        config.addDefault("SMALL_FIREBALL.lore", lore);
        config.addDefault("SNIFFER.name", "Sniffer");
        config.addDefault("SNIFFER.lore", lore);
        config.addDefault("SNOWBALL.name", "Snowball");
        config.addDefault("SNOWBALL.lore", lore);
        config.addDefault("SNOWMAN.name", "Snowman");
        config.addDefault("SNOWMAN.lore", lore);
        config.addDefault("SPECTRAL_ARROW.name", "Spectral Arrow");
        config.addDefault("SPECTRAL_ARROW.lore", lore);
        config.addDefault("SPIDER.name", "Spider");
        config.addDefault("SPIDER.lore", lore);
        config.addDefault("SPLASH_POTION.name", "Splash Potion");
        config.addDefault("SPLASH_POTION.lore", lore);
        config.addDefault("SQUID.name", "Squid");
        config.addDefault("SQUID.lore", lore);
        config.addDefault("STRAY.name", "Stray");
        config.addDefault("STRAY.lore", lore);
        config.addDefault("STRIDER.name", "Strider");
        config.addDefault("STRIDER.lore", lore);
        config.addDefault("TADPOLE.name", "Tadpole");
        config.addDefault("TADPOLE.lore", lore);
        config.addDefault("TEXT_DISPLAY.name", "Text Display");
        config.addDefault("TEXT_DISPLAY.lore", lore);
        config.addDefault("THROWN_EXP_BOTTLE.name", "Thrown EXP Bottle");
        config.addDefault("THROWN_EXP_BOTTLE.lore", lore);
        config.addDefault("TRADER_LLAMA.name", "Trader Llama");
        config.addDefault("TRADER_LLAMA.lore", lore);
        config.addDefault("TRIDENT.name", "Trident");
        config.addDefault("TRIDENT.lore", lore);
        config.addDefault("TROPICAL_FISH.name", "Tropical Fish");
        config.addDefault("TROPICAL_FISH.lore", lore);
        config.addDefault("TURTLE.name", "Turtle");
        config.addDefault("TURTLE.lore", lore);
        // UNKNOWN is an EntityType constant as well, so refused accepts it, and it gets an entry
        // like any other.
        config.addDefault("UNKNOWN.name", "Unknown");
        config.addDefault("UNKNOWN.lore", lore);
        config.addDefault("VEX.name", "Vex");
        config.addDefault("VEX.lore", lore);
        config.addDefault("VILLAGER.name", "Villager");
        config.addDefault("VILLAGER.lore", lore);
        config.addDefault("VINDICATOR.name", "Vindicator");
        config.addDefault("VINDICATOR.lore", lore);
        config.addDefault("WANDERING_TRADER.name", "Wandering Trader");
        config.addDefault("WANDERING_TRADER.lore", lore);
        config.addDefault("WARDEN.name", "Warden");
        config.addDefault("WARDEN.lore", lore);
        config.addDefault("WITCH.name", "Witch");
        config.addDefault("WITCH.lore", lore);
        config.addDefault("WITHER.name", "Wither");
        config.addDefault("WITHER.lore", lore);
        config.addDefault("WITHER_SKELETON.name", "Wither Skeleton");
        config.addDefault("WITHER_SKELETON.lore", lore);
        config.addDefault("WITHER_SKULL.name", "Wither Skull");
        config.addDefault("WITHER_SKULL.lore", lore);
        config.addDefault("WOLF.name", "Wolf");
        config.addDefault("WOLF.lore", lore);
        config.addDefault("ZOGLIN.name", "Zoglin");
        config.addDefault("ZOGLIN.lore", lore);
        config.addDefault("ZOMBIE.name", "Zombie");
        config.addDefault("ZOMBIE.lore", lore);
        config.addDefault("ZOMBIE_HORSE.name", "Zombie Horse");
        config.addDefault("ZOMBIE_HORSE.lore", lore);
        config.addDefault("ZOMBIE_VILLAGER.name", "Zombie Villager");
        config.addDefault("ZOMBIE_VILLAGER.lore", lore);
        // A type the server knows but this list omits still passes Give's check. Its name then
        // reads as null and its lore as empty, unless the keys are added to the file by hand.
        config.addDefault("ZOMBIFIED_PIGLIN.name", "Zombified Piglin");
        config.addDefault("ZOMBIFIED_PIGLIN.lore", lore);
        // Without this flag the defaults stay in memory only, answering lookups but never reaching
        // the file; with it, the save below writes every default whose path the file lacked.
        config.options().copyDefaults(true);
        // Writes at once so entity.yml holds all entries after the first setup; an I/O failure is
        // only logged, and setup still returns normally.
        save();
    }
    /**
     * Writes the in-memory document over entity.yml, including edits made through get. An
     * IOException is caught and its message logged, so callers cannot tell that the write failed.
     */
    public static void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            Message.sendLog(e.getMessage());
        }
    }
    /**
     * Returns the live object itself. Changes made through it are seen by Give at once but reach
     * disk only on save. After reload this returns the new object, so a reference kept from before
     * points at the old one.
     */
    public static FileConfiguration get() {
        return config;
    }
    /**
     * Reads the file anew and drops the old object together with its registered defaults. Unsaved
     * edits are lost. Since setup's addDefault calls are not repeated, a key deleted from the file
     * now reads as missing instead of falling back to its default.
     */
    public static void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
