/* Stand-in for the Spigot 1.21.4 server's org.bukkit.plugin.PluginManager: the enabled plugins by name. */
package org.bukkit.plugin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Stand-in: registers the plugin under its name with its data folder, then enables it.
     */
    public void enablePlugin(JavaPlugin plugin, String name, File dataFolder) {
        plugin.init(dataFolder);
        plugins.put(name, plugin);
        plugin.onEnable();
    }
}
