/*
 * Bukkit plugin entry point that creates one action object manager, one requirement registry and
 * one action registry when the plugin object is built, then fills both registries on enable by
 * scanning two implementation packages. The getters hand out those same instances.
 */
package belveren.actionlib;

import belveren.actionlib.registry.ActionRegistry;
import belveren.actionlib.registry.RequirementRegistry;
import belveren.actionlib.registry.action.ActionObjectManager;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class. Registers the default requirements and actions when enabled.
 */
public class ActionLib extends JavaPlugin {

    /**
     * All three fields are set at construction, so the getters return usable objects even before
     * onEnable runs, though the registries stay empty until loadDefaults.
     */
    private ActionObjectManager actionObjectManager = new ActionObjectManager();
    private RequirementRegistry requirementRegistry = new RequirementRegistry();
    private ActionRegistry actionRegistry = new ActionRegistry();

    @Override
    public void onEnable() {
        loadDefaults();
    }

    public void loadDefaults() {
        // Both registries receive this plugin along with the package name to scan.
        requirementRegistry.registerFromPackage("belveren.actionlib.registry.requirement.impl", this);
        actionRegistry.registerFromPackage("belveren.actionlib.registry.action.impl", this);
    }

    public RequirementRegistry getRequirementRegistry() {
        return requirementRegistry;
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    public ActionObjectManager getActionObjectManager() {
        return actionObjectManager;
    }

}
