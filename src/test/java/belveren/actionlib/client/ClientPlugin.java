package belveren.actionlib.client;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A client plugin of ActionLib, with its own action and requirement types in this package.
 */
public class ClientPlugin extends JavaPlugin {
}
