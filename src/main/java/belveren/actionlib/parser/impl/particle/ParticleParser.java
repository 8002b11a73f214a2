/*
 * Reads particle settings from the nested "data" object: the particle type, where to spawn it, and
 * optional extra and amount values. The getters expose the parsed values for the code that spawns
 * the particle.
 */
package belveren.actionlib.parser.impl.particle;

import com.google.gson.JsonObject;

import belveren.actionlib.parser.AbstractParser;
import belveren.actionlib.parser.impl.location.Coords;
import belveren.actionlib.util.Utils;

import org.bukkit.Particle;

public class ParticleParser extends AbstractParser {

    private Particle particle;
    private ParticleLocation location;
    private double extra;
    private int amount;
    private Coords offsetCoords;

    public ParticleParser() {
        // The amount is 1 unless the JSON gives one; extra stays at 0.0 when absent.
        amount = 1;
    }

    @Override
    public void parseObject(JsonObject object) {
        Utils.assertField(object, "data");
        // All particle fields sit under "data", not at the top level of the object.
        JsonObject particleObject = object.get("data").getAsJsonObject();

        Utils.assertField(particleObject, "particle");
        particle = Utils.getEnumValue(Particle.class, particleObject.get("particle").getAsString());

        Utils.assertField(particleObject, "location");
        location = Utils.getEnumValue(ParticleLocation.class, particleObject.get("location").getAsString());
        // Offsets are read only for OFFSET, and all three of offsetx, offsety and offsetz must be
        // present. For AROUND_SELF, offsetCoords stays null.
        if(location == ParticleLocation.OFFSET) offsetCoords = new Coords(particleObject.get("offsetx").getAsDouble(), particleObject.get("offsety").getAsDouble(), particleObject.get("offsetz").getAsDouble());

        if(particleObject.has("extra")) extra = particleObject.get("extra").getAsDouble();
        if(particleObject.has("amount")) amount = particleObject.get("amount").getAsInt();
    }

    public Particle getParticleType() {
        return particle;
    }

    public ParticleLocation getParticleLocation() {
        return location;
    }

    public Coords getOffsetCoords() {
        return offsetCoords;
    }

    public double getExtra() {
        return extra;
    }

    public int getAmount() {
        return amount;
    }
}
