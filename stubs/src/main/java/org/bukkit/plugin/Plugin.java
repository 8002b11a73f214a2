/* Stand-in for the Spigot 1.21.4 server's org.bukkit.plugin.Plugin: a plugin that the server enables. */
package org.bukkit.plugin;

public interface Plugin {

    void onEnable();
}
