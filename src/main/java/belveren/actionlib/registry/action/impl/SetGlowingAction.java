/*
 * Registered as set_glowing, it reads a required boolean "glowing" from the action JSON when
 * loaded and passes that stored flag to the target's setGlowing on every run, which turns the
 * glowing outline on or off.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "set_glowing")
public class SetGlowingAction extends AbstractAction {

    private boolean glowing;

    public SetGlowingAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "glowing");

        this.glowing = actionObject.get("glowing").getAsBoolean();
    }


    @Override
    public void runAction(Player target, String[] arguments) {
        target.setGlowing(glowing);
    }

}
