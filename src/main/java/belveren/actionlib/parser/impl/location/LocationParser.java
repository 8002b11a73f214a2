/*
 * Reads a location description from JSON. It resolves only the parts that can be known without a
 * target, such as a configured world's spawn or a point in a named world. The rest is kept as a
 * LocationType, a CoordType and raw coordinates for later code to combine with a target. Each
 * getter returns null or its default for fields the chosen type does not set.
 */
package belveren.actionlib.parser.impl.location;

import com.google.gson.JsonObject;

import belveren.actionlib.parser.AbstractParser;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class LocationParser extends AbstractParser {

    private LocationType locType;
    private Location location;
    private CoordType coordType;
    private Coords coords;
    /**
     * Defaults used only by RANDOM_LOCATION, for example 16 retries unless "retries" overrides it.
     */
    private boolean showTeleportParticles = true;
    private int retries = 16;

    @Override
    public void parseObject(JsonObject object) {
        // The name is upper-cased before lookup, so "random_location" matches RANDOM_LOCATION. An
        // unknown name throws IllegalArgumentException.
        locType = LocationType.valueOf(object.get("loc_type").getAsString().toUpperCase());
        // TARGET_WORLD_SPAWN, TARGET_RESPAWN and TARGET_LOCATION have no case here and read
        // nothing beyond loc_type.
        switch (locType) {
            case RANDOM_LOCATION -> {
                if(object.has("show_teleport_particles")) showTeleportParticles = object.get("show_teleport_particles").getAsBoolean();
                if(object.has("retries")) retries = object.get("retries").getAsInt();
            }
            case CONFIGURED_WORLD_SPAWN -> {
                location = getWorld(object).getSpawnLocation();
                // Optional for configured worlds, so coordType stays null when it is omitted.
                if(object.has("coord_type")) coordType = CoordType.valueOf(object.get("coord_type").getAsString().toUpperCase());
            }
            case CONFIGURED_WORLD -> {
                location = new Location(getWorld(object), object.get("x").getAsDouble(), object.get("y").getAsDouble(), object.get("z").getAsDouble());
                if(object.has("coord_type")) coordType = CoordType.valueOf(object.get("coord_type").getAsString().toUpperCase());
            }
            case TARGET_WORLD -> {
                // Unlike the configured cases, TARGET_WORLD needs coord_type and keeps the bare
                // coordinates without a world.
                coordType = CoordType.valueOf(object.get("coord_type").getAsString().toUpperCase());
                coords = new Coords(object.get("x").getAsDouble(), object.get("y").getAsDouble(), object.get("z").getAsDouble());
            }
            // TARGET_RELATIVE needs only the x, y and z offsets.
            case TARGET_RELATIVE -> coords = new Coords(object.get("x").getAsDouble(), object.get("y").getAsDouble(), object.get("z").getAsDouble());
        }
    }

    /**
     * Looks up a loaded world by the "world" name and fails fast with that name instead of
     * returning null.
     */
    private World getWorld(JsonObject object) {
        World world = Bukkit.getWorld(object.get("world").getAsString());
        if(world == null) throw new IllegalArgumentException("World not found " + object.get("world").getAsString());
        return world;
    }

    public LocationType getLocType() {
        return locType;
    }

    public Location getLocation() {
        return location;
    }

    public CoordType getCoordType() {
        return coordType;
    }

    public Coords getCoords() {
        return coords;
    }

    public boolean showTeleportParticles() {
        return showTeleportParticles;
    }

    public int getRetries() {
        return retries;
    }
}
