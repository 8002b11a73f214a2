package belveren.actionlib.registry.requirement.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.requirement.Requirement;
import belveren.actionlib.util.ChanceUtil;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Passes with a configured probability; player and args are not used, so each check is an
 * independent roll.
 */
@Metadata(name = "chance")
public class ChanceRequirement extends Requirement {

    private double percentage;

    public ChanceRequirement(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject json) {
        // Expected to be 0 to 100; a value outside that range is only rejected when rollChance
        // runs.
        this.percentage = json.get("percentage").getAsDouble();
    }

    @Override
    public boolean isMet(Player player, String[] args) {
        return ChanceUtil.rollChance(percentage);
    }

}
