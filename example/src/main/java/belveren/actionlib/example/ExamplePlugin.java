package belveren.actionlib.example;

import java.io.File;

import belveren.actionlib.ActionLib;
import belveren.actionlib.registry.ActionObjectRegistry;
import belveren.actionlib.registry.action.ActionObject;
import belveren.actionlib.registry.action.ActionObjectManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Example client plugin: loads its action objects through ActionLib, then runs the enabled ones on
 * each online player as on a join.
 */
public class ExamplePlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        // Requires a plugin registered under the exact name "ActionLib"; the cast and the manager
        // call depend on it.
        ActionObjectManager manager = ((ActionLib) Bukkit.getPluginManager().getPlugin("ActionLib")).getActionObjectManager();
        // The defaults in the jar's "actions" folder are copied out the first time only.
        new ActionObjectRegistry(this, manager, new File(getDataFolder(), "actions"), "actions").loadConfigFiles();

        // Each enabled object runs its general actions and then its join list for every online
        // player. With no one online, nothing runs.
        for (ActionObject actionObject : manager.getAllEnabledActionObjects()) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                actionObject.executeActions(player, new String[0], "join");
            }
        }
    }
}
