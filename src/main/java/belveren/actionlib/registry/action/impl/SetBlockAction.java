package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.parser.impl.location.CoordType;
import belveren.actionlib.parser.impl.location.Coords;
import belveren.actionlib.parser.impl.location.LocationParser;
import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action that sets a block at a location relative to the player or at exact coordinates.
 * The action is registered under the name "set_block".
 *
 * JSON Properties:
 * - location: The location where the block will be set.
 * - material: The material type of the block to set (e.g., "STONE", "GOLD_BLOCK").
 */
@Metadata(name = "set_block")
public class SetBlockAction extends AbstractAction {

    /**
     * Holds the parsed coordinate mode and offsets, which every call to runAction reads.
     */
    private LocationParser parser = new LocationParser();
    private Material material;

    public SetBlockAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the location and material from the provided JSON object.
     * The "location" and "material" fields are mandatory.
     *
     * @param actionObject The JSON object containing the location and material details.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "location");
        this.parser.parseObject(actionObject.get("location").getAsJsonObject());

        Utils.assertField(actionObject, "material");
        // Validated first so that a bad name fails with the assertion's error before the value is
        // converted.
        Utils.assertEnumType(Material.class, actionObject.get("material").getAsString());
        this.material = Utils.getEnumValue(Material.class, actionObject.get("material").getAsString());
    }

    /**
     * Executes the action by setting a block relative to the player's location or at exact coordinates.
     * Depending on the coordinate type, the block will be placed accordingly.
     *
     * @param target The player whose location will be used as a reference.
     * @param args Additional arguments (not used).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // getLocation returns a fresh Location, so add and subtract below change only this local
        // copy and never move the player.
        Location targetLocation = target.getLocation();
        CoordType coordType = parser.getCoordType();
        Coords coords = parser.getCoords();

        if (coordType == CoordType.ADD_TARGET_RELATIVE) {
            // The offset is added to the player's position, so offsets of (0, -1, 0) set the block
            // under the player's feet.
            targetLocation.add(coords.x(), coords.y(), coords.z()).getBlock().setType(this.material);
        }

        if (coordType == CoordType.SUBTRACT_TARGET_RELATIVE) {
            targetLocation.subtract(coords.x(), coords.y(), coords.z()).getBlock().setType(this.material);
        }

        if (coordType == CoordType.EXACT) {
            // EXACT uses the parsed coords as given, in the player's world.
            new Location(target.getWorld(), coords.x(), coords.y(), coords.z()).getBlock().setType(this.material);
        }
    }
}
