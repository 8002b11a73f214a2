/*
 * Registered as teleport_player, it moves the target player to a place described by the "location"
 * JSON object, which a LocationParser parses once at load. Each run reads the parsed location type
 * and dispatches on it, and the coordinate-based types then branch again on the parsed CoordType.
 * The target-relative and random types are refused with a console message on servers older than
 * 1.21.1.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.parser.impl.location.CoordType;
import belveren.actionlib.parser.impl.location.Coords;
import belveren.actionlib.parser.impl.location.LocationParser;
import belveren.actionlib.parser.impl.location.LocationType;
import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.MinecraftVersion;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "teleport_player")
public class TeleportPlayerAction extends AbstractAction {

    private LocationParser parser = new LocationParser();

    public TeleportPlayerAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        parser.parseObject(actionObject.get("location").getAsJsonObject());
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        LocationType locType = parser.getLocType();
        if (locType == LocationType.TARGET_RELATIVE) {
            if (!MinecraftVersion.SERVER_VERSION.isAtLeast(MinecraftVersion.v1_21_1)) {
                System.out.println("You're unable to use the '" + locType + "' location type");
                return;
            }

            Coords coords = parser.getCoords();
            CraftPlayer craftPlayer = (CraftPlayer) target;
            // Only the parsed coordinates are handed to the handle's d method; nothing else from
            // the parser is used here.
            craftPlayer.getHandle().d(coords.x(), coords.y(), coords.z());
        } else if (locType == LocationType.RANDOM_LOCATION){
            if (!MinecraftVersion.SERVER_VERSION.isAtLeast(MinecraftVersion.v1_21_1)) {
                System.out.println("You're unable to use the '" + locType + "' location type");
                return;
            }

            Utils.randomTeleport(parser.getRetries(), target, parser.showTeleportParticles());
        } else if (locType == LocationType.CONFIGURED_WORLD || locType == LocationType.CONFIGURED_WORLD_SPAWN) {
            if (parser.getCoordType() != null && parser.getCoordType() == CoordType.HIGHEST_BLOCK) {
                // Taking the highest block and adding 1 puts the player on top of it, so a highest
                // block at y 64 gives y 65.
                Location loc = parser.getLocation().getWorld().getHighestBlockAt(parser.getLocation()).getLocation().add(0, 1, 0);

                target.teleport(loc);
                return;
            }

            target.teleport(parser.getLocation());
        } else if (locType == LocationType.TARGET_WORLD_SPAWN) {
            // This uses the spawn of whatever world the target is in now, not a configured one.
            target.teleport(target.getWorld().getSpawnLocation());
        } else if (locType == LocationType.TARGET_WORLD) {
            World world = target.getWorld();
            CoordType coordType = parser.getCoordType();
            Coords coords = parser.getCoords();

            if (coordType == CoordType.HIGHEST_BLOCK) {
                // The coordinates are placed in the target's current world, and a new Location has
                // yaw and pitch 0, so the player's facing is reset.
                Location loc = new Location(world, coords.x(), coords.y(), coords.z());

                // Only x and z choose the column, and the block location is whole-numbered: coords
                // (100.5, 0, 200) with the top block at y 70 give (100, 71, 200).
                loc = loc.getWorld().getHighestBlockAt(loc).getLocation().add(0, 1, 0);

                target.teleport(loc);
                return;
            } else if (coordType == CoordType.EXACT) {
                Location loc = new Location(world, coords.x(), coords.y(), coords.z());

                target.teleport(loc);
                return;
            } else if (coordType == CoordType.ADD_TARGET_RELATIVE) {
                // getLocation returns a copy, so adding to it moves nothing until the teleport,
                // and the player's facing is kept. At (10, 64, 10) with coords (0, 5, 0) the
                // target lands at (10, 69, 10).
                Location loc = target.getLocation();

                loc.add(coords.x(), coords.y(), coords.z());

                target.teleport(loc);
                return;
            } else if (coordType == CoordType.SUBTRACT_TARGET_RELATIVE) {
                Location loc = target.getLocation();

                loc.subtract(coords.x(), coords.y(), coords.z());

                target.teleport(loc);
                return;
            }
        } else if (locType == LocationType.TARGET_RESPAWN) {
            // This is null when the player has no respawn point, and in that case nothing happens.
            Location loc = target.getRespawnLocation();

            if (loc == null) return;

            target.teleport(loc);
        }
    }

}
