package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.SoundUtils;
import belveren.actionlib.util.Utils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to play a sound for a player with customizable volume and pitch.
 * The action is registered under the name "play_sound".
 */
@Metadata(name = "play_sound")
public class PlaySoundAction extends AbstractAction {

    private Sound sound;
    /**
     * Both volume and pitch default to 1.0 when the matching field is absent from the JSON.
     */
    private float volume = 1.0f;
    private float pitch = 1.0f;

    public PlaySoundAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the sound configuration from the provided JSON object.
     * The "name" field is mandatory and specifies the sound to be played.
     * Optionally, "volume" and "pitch" can be set to adjust the sound's properties.
     *
     * @param actionObject The JSON object containing the sound configuration.
     * @throws IllegalArgumentException If the sound is not found.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "name");

        // valueOf needs the exact constant name and case, and an unknown name throws
        // IllegalArgumentException from this call.
        this.sound = Sound.valueOf(actionObject.get("name").getAsString());
        if (this.sound == null) {
            throw new IllegalArgumentException("'" + actionObject.get("name").getAsString() + "' is not a valid sound");
        }

        if (actionObject.has("volume")) {
            // The value is not range-checked here and is passed through to SoundUtils unchanged.
            this.volume = actionObject.get("volume").getAsFloat();
        }

        if (actionObject.has("pitch")) {
            this.pitch = actionObject.get("pitch").getAsFloat();
        }
    }

    /**
     * Executes the action by playing the specified sound for the player.
     *
     * @param target The player for whom the sound will be played.
     * @param args Additional arguments (not used).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // The sound is played only through the helper with the stored settings.
        SoundUtils.playForPlayer(target, this.sound, this.volume, this.pitch);
    }
}
