package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Represents an action that applies a potion effect to a player.
 * It allows configuration of the potion effect type, duration, amplifier, and whether to remove or clear all potion effects.
 * The action is registered under the name "potion_effect".
 *
 * JSON Properties:
 * - effect_type: The type of potion effect to apply (e.g., "SPEED", "STRENGTH").
 * - duration: The duration of the potion effect in seconds (mandatory unless "remove" or "clear" is present).
 * - amplifier: The amplification level of the potion effect (mandatory unless "remove" or "clear" is present).
 * - remove: Whether to remove the specified potion effect. (Optional, defaults to false)
 * - clear: Whether to clear all potion effects. (Optional, defaults to false)
 */
@Metadata(name = "potion_effect")
public class PotionEffectAction extends AbstractAction {

    /**
     * Only needed by the remove branch and the apply branch, but loadFromJson requires it in every
     * case.
     */
    private PotionEffectType type;
    private int duration;
    private int amplifier;

    private boolean remove;
    private boolean clear;

    public PotionEffectAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the action properties from the provided JSON configuration.
     * The "effect_type" field is mandatory. If "remove" or "clear" is not present, the "duration" and "amplifier" fields are also required.
     *
     * @param actionObject The JSON object containing the action properties.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "effect_type");
        // The name is upper-cased before lookup, and getByName returns null for unknown names,
        // which the next check turns into an exception.
        this.type = PotionEffectType.getByName(actionObject.get("effect_type").getAsString().toUpperCase());

        if (this.type == null) {
            throw new IllegalArgumentException("Potion type '" + actionObject.get("effect_type").getAsString().toUpperCase() + "' is not a valid potion type");
        }

        // "remove" takes precedence over "clear" when both are present, and either one set to true
        // makes duration and amplifier optional.
        if (actionObject.has("remove")) {
            this.remove = actionObject.get("remove").getAsBoolean();
        } else if (actionObject.has("clear")) {
            this.clear = actionObject.get("clear").getAsBoolean();
        }
        if (!this.remove && !this.clear) {
            Utils.assertField(actionObject, "duration");
            // The JSON gives whole seconds, so for example 10 seconds becomes 200 ticks.
            this.duration = actionObject.get("duration").getAsInt() * 20; // Convert seconds to ticks

            Utils.assertField(actionObject, "amplifier");
            this.amplifier = actionObject.get("amplifier").getAsInt();
        }
    }

    /**
     * Executes the potion effect action on the player.
     * Depending on whether the action is set to remove, clear, or apply, the corresponding potion effect will be
     * removed or added to the player.
     *
     * @param target The player on whom the action is executed.
     * @param args Additional arguments (not used).
     */
    @Override
    public void runAction(Player target, String[] args) {
        if (this.remove) {
            target.removePotionEffect(this.type);
            return;
        }

        if (this.clear) {
            // Every registered effect type is removed one by one, which includes the types the
            // player does not have.
            for (PotionEffectType effect : PotionEffectType.values()) {
                target.removePotionEffect(effect);
            }
            return;
        }

        target.addPotionEffect(new PotionEffect(this.type, this.duration, this.amplifier));
    }
}
