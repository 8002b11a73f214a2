/*
 * Requirement that is met only when the player's current world has the difficulty named in the
 * config. The name is checked and parsed once at load, so each check is a single enum comparison.
 */
package belveren.actionlib.registry.requirement.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.requirement.Requirement;
import belveren.actionlib.util.Utils;

import org.bukkit.Difficulty;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "difficulty")
public class DifficultyRequirement extends Requirement {

    private Difficulty difficulty;

    public DifficultyRequirement(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject json) {
        // A missing key or an unknown name fails here at load time with a readable
        // IllegalArgumentException. The name is upper-cased before matching, so "hard" and "HARD"
        // both parse.
        Utils.assertField(json, "difficulty");
        Utils.assertEnumType(Difficulty.class, json.get("difficulty").getAsString());
        this.difficulty = Utils.getEnumValue(Difficulty.class, json.get("difficulty").getAsString());
    }

    @Override
    public boolean isMet(Player player, String[] args) {
        return player.getLocation().getWorld().getDifficulty() == difficulty;
    }
}
