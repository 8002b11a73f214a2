package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action that sets the difficulty of the world the player is in.
 * The difficulty can be set to any of the defined values (e.g., "HARD", "NORMAL") or randomly selected.
 * The action is registered under the name "set_difficulty".
 */
@Metadata(name = "set_difficulty")
public class SetDifficultyAction extends AbstractAction {

    /**
     * Cached once per instance as the pool that the RANDOM option picks from.
     */
    private Difficulty[] difficulties = Difficulty.values();
    /**
     * This is captured when the object is built, yet ThreadLocalRandom.current() belongs to the
     * thread that calls it.
     */
    private ThreadLocalRandom random = ThreadLocalRandom.current();

    private String difficulty;

    public SetDifficultyAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Accepts "RANDOM" in any case, or else a Difficulty name that must pass validation.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "difficulty");

        this.difficulty = actionObject.get("difficulty").getAsString();

        if (!this.difficulty.equalsIgnoreCase("RANDOM")) {
            Utils.assertEnumType(Difficulty.class, actionObject.get("difficulty").getAsString());
        }
    }

    /**
     * Changes the whole world that the player is in, not a per-player setting.
     */
    @Override
    public void runAction(Player player, String[] args) {
        final World world = player.getWorld();

        if (this.difficulty.equalsIgnoreCase("RANDOM")) {
            world.setDifficulty(this.difficulties[this.random.nextInt(this.difficulties.length)]);
            return;
        }

        // The stored text is upper-cased to match the enum name, because validation was done on
        // the raw string.
        world.setDifficulty(Difficulty.valueOf(this.difficulty.toUpperCase()));
    }
}
