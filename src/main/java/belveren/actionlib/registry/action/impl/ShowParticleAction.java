/*
 * Registered as show_particle, it hands the whole action JSON to a ParticleParser on load. On each
 * run it reads the parsed particle type, amount and placement back from the parser to spawn
 * particles for the target.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.parser.impl.location.Coords;
import belveren.actionlib.parser.impl.particle.ParticleLocation;
import belveren.actionlib.parser.impl.particle.ParticleParser;
import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.ParticleUtils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "show_particle")
public class ShowParticleAction extends AbstractAction {

    private ParticleParser parser = new ParticleParser();

    public ShowParticleAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        parser.parseObject(actionObject);
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        // Player.spawnParticle shows the particles only to that player. OFFSET spreads them by the
        // parsed x, y and z offsets around the player's current location, and any other placement
        // value spawns nothing.
        if (parser.getParticleLocation() == ParticleLocation.OFFSET) {
            Coords offset = parser.getOffsetCoords();

            target.spawnParticle(parser.getParticleType(), target.getLocation(), parser.getAmount(), offset.x(), offset.y(), offset.z(), parser.getExtra());
        }
        else if (parser.getParticleLocation() == ParticleLocation.AROUND_SELF) {
            ParticleUtils.addParticlesAroundSelf(target, parser.getParticleType(), parser.getAmount());
        }
    }

}
