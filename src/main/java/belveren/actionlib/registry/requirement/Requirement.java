package belveren.actionlib.registry.requirement;

import com.google.gson.JsonObject;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One condition checked before an action runs. Subclasses read their settings in loadFromJson,
 * which runs before isMet; plugin is kept for subclasses.
 */
public abstract class Requirement {

    protected final JavaPlugin plugin;

    public Requirement(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Applies config values from the json object
     *
     * @param json The whole json object
     */
    public abstract void loadFromJson(JsonObject json);

    /**
     * Executes the condition that must be met before the action can be executed
     *
     * @param player The player to check
     * @param args Arguments passed to the check
     * @return If this condition is met
     */
    public abstract boolean isMet(Player player, String[] args);
}
