package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to set a player on fire for a specified duration.
 * The action applies fire to the player for a number of seconds, specified in the JSON configuration.
 * The action is registered under the name "set_fire".
 *
 * JSON Properties:
 * - seconds: The duration (in seconds) for which the player will be on fire. (Required)
 */
@Metadata(name = "set_fire")
public class SetFireAction extends AbstractAction {

    /**
     * Stored in seconds and converted to ticks only when runAction is called.
     */
    private int seconds;

    public SetFireAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the duration of the fire effect from the provided JSON object.
     * The "seconds" field is required and defines how long the player will be on fire.
     *
     * @param actionObject The JSON object containing the duration of the fire effect.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "seconds");
        // getAsInt truncates fractional input, so a value of 2.5 becomes 2 seconds.
        this.seconds = actionObject.get("seconds").getAsInt();
    }

    /**
     * Executes the action by setting the player on fire for the specified number of seconds.
     *
     * @param target The player to be set on fire.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // For example, 3 seconds gives 60 fire ticks. A very large value can overflow the int
        // multiplication.
        target.setFireTicks(this.seconds * 20); // 20 ticks per second
    }
}
