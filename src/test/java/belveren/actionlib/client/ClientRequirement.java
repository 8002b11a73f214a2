/*
 * A test requirement tagged "client_flying": it keeps nothing from JSON, since loadFromJson has an
 * empty body, and it is met exactly when the player is flying, whatever the arguments.
 */
package belveren.actionlib.client;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.requirement.Requirement;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "client_flying")
public class ClientRequirement extends Requirement {

    public ClientRequirement(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject json) {
    }

    @Override
    public boolean isMet(Player player, String[] args) {
        return player.isFlying();
    }
}
