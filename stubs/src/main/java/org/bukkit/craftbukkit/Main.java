/* Stand-in for the Spigot 1.21.4 server's start: enables the plugin jars named on the command line in order, runs the
   scheduled tasks, then prints the player's state and the recorded lines of the player and the world. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_21_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        World world = Bukkit.addWorld("world");
        CraftPlayer player = (CraftPlayer) Bukkit.addPlayer("Steve", world);

        // Each plugin's loader has the previous one as parent, so a later plugin sees the classes of
        // those before it.
        ClassLoader parent = Main.class.getClassLoader();
        // Plugins enable in command-line order; unlike the server, depend and softdepend in
        // plugin.yml are never read.
        for (String arg : args) {
            File jar = new File(arg).getAbsoluteFile();
            URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, parent);
            Map<String, String> description = readDescription(loader.findResource("plugin.yml"));
            String name = description.get("name");
            System.out.println("[Server] Enabling " + name + " from " + jar.getName());
            JavaPlugin plugin = Class.forName(description.get("main"), true, loader)
                    .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            Bukkit.getPluginManager().enablePlugin(plugin, name, new File(jar.getParentFile(), name));
            parent = loader;
        }
        while (Bukkit.getScheduler().tick()) {
        }

        System.out.println("[Server] " + player.getName() + " at " + player.getLocation() + " in " + player.getWorld().getName()
                + ": health " + player.getHealth() + ", food " + player.getFoodLevel() + ", saturation " + player.getSaturation()
                + ", level " + player.getLevel() + ", exp " + player.getExp() + ", game mode " + player.getGameMode()
                + ", fire ticks " + player.getFireTicks() + ", glowing " + player.isGlowing());
        for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
            if (player.getInventory().getItem(slot) != null) {
                System.out.println("[Server] slot " + slot + ": " + player.getInventory().getItem(slot));
            }
        }
        player.getLines().forEach(line -> System.out.println("[Server] " + player.getName() + " got: " + line));
        ((CraftWorld) world).getLines().forEach(line -> System.out.println("[Server] world: " + line));
    }

    /**
     * Reads the "key: value" lines of a plugin.yml, quotes removed.
     */
    private static Map<String, String> readDescription(URL url) throws Exception {
        Map<String, String> description = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] parts = line.split(":", 2);
                if (parts.length == 2) {
                    // Indented and nested lines are trimmed into flat keys, so a later nested name
                    // or main overwrites the top one.
                    description.put(parts[0].trim(), parts[1].trim().replaceAll("^['\"]|['\"]$", ""));
                }
            }
        }
        return description;
    }
}
