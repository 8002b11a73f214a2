package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to scale a player's size.
 * The action modifies the `SCALE` attribute of the target player to the specified value.
 * The action is registered under the name "scale_player".
 *
 * JSON Properties:
 * - value: The scale value to apply to the player's size. (Required)
 */
@Metadata(name = "scale_player")
public class ScalePlayerAction extends AbstractAction {

    /**
     * Read from the "value" field and applied as the absolute base value, not multiplied by the
     * current scale.
     */
    private double scale;

    /**
     * Constructs a new ScalePlayerAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public ScalePlayerAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the scale value from the provided JSON object.
     * The "value" field is required and represents the scale factor.
     *
     * @param actionObject The JSON object containing the scale value.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "value");
        // The value is not range-checked here, so the attribute's own limits decide what is
        // accepted.
        this.scale = actionObject.get("value").getAsDouble();
    }

    /**
     * Executes the action by modifying the player's scale attribute.
     * The player's `SCALE` attribute will be set to the value specified in the JSON configuration.
     *
     * @param target The player whose size will be scaled.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // Set the player's scale attribute to the defined value
        target.getAttribute(Attribute.SCALE).setBaseValue(this.scale);
    }
}
