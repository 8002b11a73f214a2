package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to send a title and subtitle to a player.
 * The title and subtitle can have customizable fade-in, stay, and fade-out times.
 * The action is registered under the name "send_title".
 *
 * JSON Properties:
 * - title: The main title text to be sent to the player. (Required)
 * - subtitle: The subtitle text to be sent to the player. (Required)
 * - fade_in: The time in ticks for the title to fade in. (Required)
 * - stay: The time in ticks that the title will stay on the screen. (Required)
 * - fade_out: The time in ticks for the title to fade out. (Required)
 */
@Metadata(name = "send_title")
public class SendTitleAction extends AbstractAction {

    private String title;
    private String subtitle;
    /**
     * fadeIn, stay and fadeOut are all measured in ticks, so a stay of 60 keeps the title on
     * screen for three seconds.
     */
    private int fadeIn;
    private int stay;
    private int fadeOut;

    public SendTitleAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the title and subtitle configuration from the provided JSON object.
     * All fields (title, subtitle, fade_in, stay, fade_out) are mandatory and must be present in the JSON configuration.
     *
     * @param actionObject The JSON object containing the title, subtitle, fade-in, stay, and fade-out settings.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        // Each field is checked just before it is read, so the first missing one stops loading and
        // the later fields are never set.
        Utils.assertField(actionObject, "title");
        this.title = actionObject.get("title").getAsString();

        Utils.assertField(actionObject, "subtitle");
        this.subtitle = actionObject.get("subtitle").getAsString();

        Utils.assertField(actionObject, "fade_in");
        this.fadeIn = actionObject.get("fade_in").getAsInt();

        Utils.assertField(actionObject, "stay");
        this.stay = actionObject.get("stay").getAsInt();

        Utils.assertField(actionObject, "fade_out");
        this.fadeOut = actionObject.get("fade_out").getAsInt();
    }

    /**
     * Executes the action by sending the configured title and subtitle to the player with the specified fade-in, stay, and fade-out times.
     *
     * @param target The player who will receive the title and subtitle.
     * @param args Additional arguments (not used).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // The title is shown only to the target, using the stored timings.
        target.sendTitle(this.title, this.subtitle, this.fadeIn, this.stay, this.fadeOut);
    }
}
