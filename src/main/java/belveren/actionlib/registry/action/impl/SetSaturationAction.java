/*
 * Registered as set_saturation, it reads a required "amount" as a float when loaded and sets the
 * target player's food saturation to it on each run, leaving the food level itself unchanged and
 * the run arguments unused.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "set_saturation")
public class SetSaturationAction extends AbstractAction {

    private float saturation;

    public SetSaturationAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "amount");

        saturation = actionObject.get("amount").getAsFloat();
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        target.setSaturation(saturation);
    }

}
