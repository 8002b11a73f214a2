package belveren.actionlib.registry.action.impl;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to make a player send a chat message.
 * The action allows the player to chat with arguments passed to the action.
 * The action is registered under the name "player_chat".
 */
@Metadata(name = "player_chat")
public class PlayerChatAction extends AbstractAction {

    /**
     * Constructs a new PlayerChatAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public PlayerChatAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Executes the action by having the player send a chat message.
     * The message is composed of the arguments passed to the action.
     *
     * @param target The player who will send the chat message.
     * @param args The arguments to be included in the chat message.
     */
    @Override
    public void runAction(Player target, String[] args) {
        // The arguments are joined with single spaces, so an empty args array makes the player
        // chat an empty string.
        target.chat(String.join(" ", args));
    }
}
