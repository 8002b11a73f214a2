/*
 * Registered as set_level, it reads a required integer "amount" from the action JSON when loaded
 * and sets the target player's experience level to that number on each run, leaving the progress
 * toward the next level untouched.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "set_level")
public class SetLevelAction extends AbstractAction {

    private int amount;

    public SetLevelAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "amount");

        amount = actionObject.get("amount").getAsInt();
    }


    @Override
    public void runAction(Player target, String[] arguments) {
        target.setLevel(amount);
    }

}
