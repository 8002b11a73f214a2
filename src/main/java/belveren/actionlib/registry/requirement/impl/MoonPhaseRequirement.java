package belveren.actionlib.registry.requirement.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.requirement.Requirement;
import belveren.actionlib.util.MoonPhase;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "moon_phase")
public class MoonPhaseRequirement extends Requirement {

    /**
     * A key missing from the config leaves its threshold at 0, which every day reaches.
     */
    private int moonPhase = 0;
    private float moonBrightness = 0.0f;

    public MoonPhaseRequirement(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject json) {
        if (json.has("moon_phase")) {
            moonPhase = json.get("moon_phase").getAsInt();
        }
        if (json.has("moon_brightness")) {
            moonBrightness = json.get("moon_brightness").getAsFloat();
        }
    }

    @Override
    public boolean isMet(Player player, String[] args) {
        // Met when both thresholds are reached. Both values come from the full time of the player's
        // current world, since the phase changes once a day.
        long fullTime = player.getWorld().getFullTime();
        return MoonPhase.getMoonBrightness(fullTime) >= moonBrightness
                && MoonPhase.getMoonPhase(fullTime) >= moonPhase;
    }
}
