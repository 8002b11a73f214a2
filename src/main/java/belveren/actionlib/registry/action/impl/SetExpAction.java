package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action that sets the player's experience.
 * The action allows setting a specific amount of experience for the player.
 * The action is registered under the name "set_exp".
 *
 * JSON Properties:
 * - amount: The amount of experience to set for the player.
 */
@Metadata(name = "set_exp")
public class SetExpAction extends AbstractAction {

    /**
     * This is the progress bar value that goes to setExp, not an amount of experience points or a
     * number of levels.
     */
    private float amount;

    /**
     * Constructs a new SetExpAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public SetExpAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the experience amount from the JSON object.
     * The "amount" field is required and will be used to set the player's experience.
     *
     * @param actionObject The JSON object containing the experience amount.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "amount");
        // The value is not range-checked at load time and is passed straight to setExp.
        this.amount = actionObject.get("amount").getAsFloat();
    }

    /**
     * Executes the action by setting the player's experience to the specified amount.
     *
     * @param player The player whose experience is being set.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player player, String[] args) {
        // This replaces the current progress on the bar and leaves the player's level unchanged.
        player.setExp(this.amount);
    }
}
