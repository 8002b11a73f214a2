package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action for kicking a player from the server.
 * This action will kick the player with a custom message when executed.
 * The action is registered under the name "kick_player".
 *
 * JSON Properties:
 * - message: The message that will be displayed to the player when they are kicked. (Required)
 */
@Metadata(name = "kick_player")
public class KickPlayerAction extends AbstractAction {

    /**
     * Holds the configured text exactly as loaded, and it is the same for every player who is
     * kicked.
     */
    private String message;

    /**
     * Constructs a new KickPlayerAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public KickPlayerAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the kick message from the JSON object.
     * The "message" field is required and will be used as the message shown to the player when kicked.
     *
     * @param actionObject The JSON object containing the kick message.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "message");
        // getAsString accepts JSON numbers and booleans as well, so a value such as 5 becomes the
        // kick message "5".
        this.message = actionObject.get("message").getAsString();
    }

    /**
     * Executes the action by kicking the player from the server with the specified message.
     *
     * @param target The player to be kicked.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // Uses the plain-String kick overload with the stored message.
        target.kickPlayer(this.message);
    }
}
