package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.MinecraftVersion;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.NMSUtils;
import belveren.actionlib.util.PlayerStatus;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to broadcast a player's status change.
 * The action uses the NMSUtils to broadcast an entity event with the specified status.
 * The action is registered under the name "player_status".
 * The action requires Minecraft version 1.21.1 or higher.
 */
@Metadata(
        name = "player_status",
        requiresMinimumVersion = true,
        minimumVersion = MinecraftVersion.v1_21_1
)
public class PlayerStatusAction extends AbstractAction {

    private PlayerStatus status;

    public PlayerStatusAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Reads the required "status" field and resolves it against PlayerStatus through the shared
     * enum helper.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "status");

        this.status = Utils.getEnumValue(
                PlayerStatus.class,
                actionObject.get("status").getAsString()
        );
    }

    /**
     * Broadcasts the numeric id of the configured status as an entity event for the target player.
     */
    @Override
    public void runAction(Player target, String[] args) {
        NMSUtils.broadcastEntityEvent(
                target,
                this.status.getId()
        );
    }
}
