package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.MinecraftVersion;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.AnimationType;
import belveren.actionlib.util.NMSUtils;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to trigger a player animation, such as swinging an arm or offhand.
 * The action is registered under the name "player_animation".
 */
@Metadata(name = "player_animation")
public class PlayerAnimationAction extends AbstractAction {

    /**
     * Set by loadFromJson. Every value other than the two swing types takes the packet path in
     * runAction.
     */
    private AnimationType type;

    public PlayerAnimationAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the animation type from the provided JSON configuration.
     * The "animation_type" field is mandatory and specifies the type of animation to trigger.
     *
     * @param actionObject The JSON object containing the animation type configuration.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "animation_type");
        // The raw name is resolved through the shared enum lookup helper.
        this.type = Utils.getEnumValue(AnimationType.class, actionObject.get("animation_type").getAsString());
    }

    /**
     * Executes the action by triggering the player's animation.
     * Supports swinging the main arm, offhand, or using version-specific animations for newer Minecraft versions.
     *
     * @param target The player on whom the animation will be triggered.
     * @param args Additional arguments (not used).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // For swinging the main arm or offhand, use native Bukkit methods.
        if (this.type == AnimationType.SWING_MAIN_ARM) {
            // The two swing animations return early, so they run on any server version without the
            // version check.
            target.swingMainHand();
            return;
        } else if (this.type == AnimationType.SWING_OFFHAND) {
            target.swingOffHand();
            return;
        }

        // Check if the Minecraft version supports the requested animation.
        if (!MinecraftVersion.SERVER_VERSION.isAtLeast(MinecraftVersion.v1_21_1)) {
            // The message goes to standard output and the player gets no feedback.
            System.out.println("You're unable to use the '" + this.type + "' animation");
            return;
        }

        // Send the animation packet to the player.
        NMSUtils.sendClientboundAnimatePacket(target, this.type.getId());
    }
}
