/* Stand-in for the Spigot 1.21.4 server's org.bukkit.Bukkit: the server's worlds, players, plugins and scheduler. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_21_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_21_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, World> worlds = new LinkedHashMap<>();
    private static final List<Player> players = new ArrayList<>();
    private static BukkitScheduler scheduler = new BukkitScheduler();

    private Bukkit() {
    }

    public static String getVersion() {
        return "stand-in (MC: 1.21.4)";
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players);
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type) {
        // The owner is ignored here; on a real server the inventory's getHolder returns it.
        return new CraftInventory(type, type.getDefaultSize());
    }

    /**
     * Stand-in: creates a world of stone below y 64 and air above.
     */
    public static World addWorld(String name) {
        World world = new CraftWorld(name);
        worlds.put(name, world);
        return world;
    }

    /**
     * Stand-in: puts a new online player at the world's spawn.
     */
    public static Player addPlayer(String name, World world) {
        Player player = new CraftPlayer(name, world.getSpawnLocation());
        players.add(player);
        return player;
    }

    /**
     * Stand-in: removes the worlds, players and queued tasks; the plugins stay enabled.
     */
    public static void reset() {
        worlds.clear();
        players.clear();
        scheduler = new BukkitScheduler();
    }
}
