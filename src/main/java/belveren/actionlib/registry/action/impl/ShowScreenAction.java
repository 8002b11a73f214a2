/*
 * Registered as show_screen, it reads a required "name" when loaded and converts it to a Screen
 * constant; each run shows the matching screen to the target.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "show_screen")
public class ShowScreenAction extends AbstractAction {

    private Screen screen;

    /**
     * DEMO is the only constant, so the demo screen is the only screen this action can show.
     */
    public enum Screen {
        DEMO;
    }

    public ShowScreenAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "name");

        screen = Utils.getEnumValue(Screen.class, actionObject.get("name").getAsString());
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        if (screen == Screen.DEMO) {
            target.showDemoScreen();
        }
    }

}
