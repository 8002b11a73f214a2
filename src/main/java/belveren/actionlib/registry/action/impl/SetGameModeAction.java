/*
 * Registered as set_gamemode, it reads a required "gamemode" string when loaded, resolves it to a
 * GameMode once, and applies that stored mode to the target on each run.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.CollectionUtils;
import belveren.actionlib.util.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "set_gamemode")
public class SetGameModeAction extends AbstractAction {

    private GameMode gameMode;

    public SetGameModeAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "gamemode");

        String value = actionObject.get("gamemode").getAsString();

        // The "random" case is matched without regard to case and drawn here at load time, so
        // every later run of this action applies the same randomly chosen mode.
        if (value.equalsIgnoreCase("random")) {
            gameMode = CollectionUtils.getRandomGameMode();
            return;
        }

        gameMode = Utils.getEnumValue(GameMode.class, actionObject.get("gamemode").getAsString());
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        target.setGameMode(gameMode);
    }

}
