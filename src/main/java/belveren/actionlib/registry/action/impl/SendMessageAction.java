package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to send a message to a player.
 * The action is registered under the name "send_message".
 */
@Metadata(name = "send_message")
public class SendMessageAction extends AbstractAction {

    /**
     * Holds the text exactly as loaded. Colour codes are not translated in this class.
     */
    private String message;

    public SendMessageAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the message configuration from the provided JSON object.
     * The "message" field is mandatory and specifies the text to be sent to the player.
     *
     * @param actionObject The JSON object containing the message configuration.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "message");
        // getAsString also accepts numeric JSON values and turns them into their text form.
        this.message = actionObject.get("message").getAsString();
    }

    /**
     * Executes the action by sending the configured message to the player.
     *
     * @param target The player who will receive the message.
     * @param args Additional arguments (not used).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // The same message is sent on every run, and the args array is ignored.
        target.sendMessage(this.message);
    }
}
