package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to indicate damage to a player by causing a hurt animation.
 * The action is registered under the name "indicate_damage".
 *
 * JSON Properties:
 * - yaw: Specifies the yaw direction for the hurt animation. (Required)
 */
@Metadata(name = "indicate_damage")
public class IndicateDamageAction extends AbstractAction {

    /**
     * Read only from the required "yaw" field and used unchanged on every run.
     */
    private float yaw;

    /**
     * Constructs a new IndicateDamageAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public IndicateDamageAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the yaw value from the provided JSON object.
     * The "yaw" field is required and will be used to determine the direction of the hurt animation.
     *
     * @param actionObject The JSON object containing the yaw value.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "yaw");
        // getAsFloat throws when the value cannot be read as a number, so a bad value stops
        // loading here rather than at run time.
        this.yaw = actionObject.get("yaw").getAsFloat();
    }

    /**
     * Executes the action by sending a hurt animation to the player.
     *
     * @param target The player to whom the hurt animation will be sent.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // Sends the same stored yaw to every target this action runs for.
        target.sendHurtAnimation(this.yaw);
    }
}
