/*
 * Builds one named object from a JSON config and runs its actions on demand. The "actions" array
 * and every "<key>_actions" array are turned into action instances through the registries held by
 * the ActionLib plugin. Each action's "requirements" array is resolved through the requirement
 * registry and attached before the action's own loadFromJson runs. executeActions runs the general
 * list first. If a non-blank key is given, it then runs the matching optional list. Each action
 * runs only when its requirements pass.
 */
package belveren.actionlib.registry.action;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belveren.actionlib.ActionLib;
import belveren.actionlib.registry.ActionRegistry;
import belveren.actionlib.registry.RequirementRegistry;
import belveren.actionlib.registry.requirement.Requirement;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ActionObject {

    private JavaPlugin plugin;
    private String friendlyName;
    private String searchableName;
    private boolean enabled;
    private final List<AbstractAction> generalActions = new ArrayList<>();
    private final Map<String, List<AbstractAction>> optionalActions = new HashMap<>();
    private RequirementRegistry requirementRegistry;
    private ActionRegistry actionRegistry;

    public ActionObject(JavaPlugin plugin, JsonObject baseObject) {
        this.plugin = plugin;
        // The registries come from the plugin registered as "ActionLib", so that plugin must be
        // loaded before any object is built.
        ActionLib actionLib = (ActionLib) Bukkit.getPluginManager().getPlugin("ActionLib");
        requirementRegistry = actionLib.getRequirementRegistry();
        actionRegistry = actionLib.getActionRegistry();

        // "name" and "enabled" must be present; searchableName only strips spaces, e.g. "Daily
        // Reward" becomes "DailyReward".
        friendlyName = baseObject.get("name").getAsString();
        searchableName = friendlyName.replaceAll(" ", "");

        enabled = baseObject.get("enabled").getAsBoolean();

        // Load general actions
        if (baseObject.has("actions")) {
            loadActions(baseObject.getAsJsonArray("actions"), generalActions);
        }
        // Load optional actions based on type or category
        for (Map.Entry<String, JsonElement> entry : baseObject.entrySet()) {
            String key = entry.getKey();
            // Example: key "kill_actions" is stored under "kill". replace removes every
            // occurrence, so "x_actions_y_actions" becomes "x_y". A value that is not an array
            // throws IllegalStateException.
            if (key.endsWith("_actions") && !key.equals("actions")) {
                loadActions(entry.getValue().getAsJsonArray(), key.replace("_actions", ""));
            }
        }
    }

    private void loadActions(JsonArray actionsArray, List<AbstractAction> actionList) {
        if (actionsArray == null) {
            System.out.println("Actions array is missing for: " + friendlyName);
            return;
        }

        for (JsonElement element : actionsArray) {
            JsonObject actionObject = element.getAsJsonObject();
            String actionType = actionObject.get("type").getAsString();
            // An unknown type is logged and skipped, so one bad entry does not drop the rest of
            // the array.
            AbstractAction action = actionRegistry.create(actionType, plugin);

            if (action == null) {
                System.out.println("Unknown action type: " + actionType + " for entity: " + friendlyName);
                continue;
            }

            //Load requirements
            if (actionObject.has("requirements")) {
                JsonArray requirementsArray = actionObject.getAsJsonArray("requirements");
                loadRequirements(action, requirementsArray);
            }

            // Load action-specific data
            action.loadFromJson(actionObject);
            actionList.add(action);
        }
    }

    private void loadRequirements(AbstractAction action, JsonArray requirementsArray) {
        for (JsonElement requirementElement : requirementsArray) {
            JsonObject requirementObject = requirementElement.getAsJsonObject();
            String requirementType = requirementObject.get("type").getAsString();
            // An unknown requirement type is skipped, so the action is still added without it and
            // runs ungated by that entry.
            Requirement requirement = requirementRegistry.create(requirementType, plugin);

            if (requirement == null) {
                System.out.println("Unknown requirement type: " + requirementType);
                continue;
            }

            // Load requirement-specific data
            requirement.loadFromJson(requirementObject);
            action.addRequirement(requirement);
        }
    }

    private void loadActions(JsonArray actionsArray, String actionTypeKey) {
        List<AbstractAction> actions = new ArrayList<>();
        loadActions(actionsArray, actions);

        optionalActions.put(actionTypeKey, actions);
    }

    public void executeActions(Player player, String[] args, String actionType) {
        for (AbstractAction action : generalActions) {
            if (action.canExecute(player, args)) {
                action.execute(player, args);
            }
        }

        // A blank key runs only the general actions; a key with no optional list does the same.
        if (actionType.isBlank()) {
            return;
        }

        List<AbstractAction> actions = optionalActions.get(actionType);

        if (actions != null) {
            for (AbstractAction action : actions) {
                if (action.canExecute(player, args)) {
                    action.execute(player, args);
                }
            }
        }
    }

    public List<AbstractAction> getGeneralActions() {
        // Read-only view backed by the live list.
        return Collections.unmodifiableList(generalActions);
    }

    public Map<String, List<AbstractAction>> getOptionalActions() {
        return Collections.unmodifiableMap(optionalActions);
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getSearchableName() {
        return searchableName;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
