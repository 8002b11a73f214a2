/*
 * Registered as set_health, it reads a required "amount" as a double when loaded and sets the
 * target player's health to it on each run.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "set_health")
public class SetHealthAction extends AbstractAction {

    private double value;

    public SetHealthAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "amount");

        value = actionObject.get("amount").getAsDouble();
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        // Bukkit's setHealth accepts only values from 0 up to the player's maximum health.
        target.setHealth(value);
    }

}
