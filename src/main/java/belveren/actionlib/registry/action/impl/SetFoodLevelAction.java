/*
 * Registered as set_food_level, it reads a required integer "value" from the action JSON when
 * loaded and, on each run, sets the target player's food level to that stored number, ignoring the
 * run arguments.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "set_food_level")
public class SetFoodLevelAction extends AbstractAction {

    private int value;

    public SetFoodLevelAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "value");

        value = actionObject.get("value").getAsInt();
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        target.setFoodLevel(value);
    }

}
