/*
 * Base for an action run against a player, holding the requirements that gate it and the nested
 * actions that follow it. ActionObject fills it through addRequirement and loadFromJson, checks
 * canExecute, then calls execute.
 */
package belveren.actionlib.registry.action;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import belveren.actionlib.registry.requirement.Requirement;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class AbstractAction {

    private JavaPlugin plugin;
    private List<AbstractAction> nestedActions = new ArrayList<>();
    private List<Requirement> requirements = new ArrayList<>();

    public AbstractAction(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void addNestedAction(AbstractAction nestedAction) {
        nestedActions.add(nestedAction);
    }

    public void addRequirement(Requirement requirement) {
        requirements.add(requirement);
    }

    /**
     * Every requirement must pass, and checking stops at the first failure; an action with no
     * requirements can always execute.
     */
    public boolean canExecute(Player target, String[] args) {
        for (Requirement requirement : requirements) {
            if (!requirement.isMet(target, args)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing by default; subclasses override it to read their own settings from the action's
     * JSON object.
     */
    public void loadFromJson(JsonObject actionObject) {
    }

    /**
     * Nested actions are started through runAction directly, so their own requirements and nested
     * actions are not consulted.
     */
    void execute(Player target, String[] args) {
        runAction(target, args);
        for (AbstractAction nestedAction : nestedActions) {
            nestedAction.runAction(target, args);
        }
    }

    protected abstract void runAction(Player target, String[] args);

    public JavaPlugin getPlugin() {
        return plugin;
    }
}
