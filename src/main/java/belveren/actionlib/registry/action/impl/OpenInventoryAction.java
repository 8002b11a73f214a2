package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action to open different types of inventories for a player.
 * The inventories are either randomly chosen or set to a specified type.
 * The action is registered under the name "open_inventory".
 *
 * JSON Properties:
 * - inventory_type: The type of inventory to open. It can be set to "RANDOM" for a random inventory or a specific inventory type (e.g., "CHEST").
 */
@Metadata(name = "open_inventory")
public class OpenInventoryAction extends AbstractAction {

    /**
     * Built once per class load and shared by every instance. The RANDOM choice draws only from
     * this list.
     */
    private static final List<Inventory> INVENTORIES = new ArrayList<>();

    static {
        // Initialize the static list with all available inventory types.
        for (InventoryType inventoryType : InventoryType.values()) {
            try {
                // Types that createInventory refuses are skipped silently, so this list may hold
                // fewer entries than InventoryType.values().
                INVENTORIES.add(Bukkit.createInventory(null, inventoryType));
            } catch (Exception ignored) {
            }
        }
    }

    private String inventoryType;

    public OpenInventoryAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the inventory type from the provided JSON configuration.
     * The "inventory_type" field is mandatory and must be either "RANDOM" or a valid InventoryType name.
     *
     * @param actionObject The JSON object containing the inventory configuration.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "inventory_type");

        // Stored as written and upper-cased only when runAction opens a specific type.
        this.inventoryType = actionObject.get("inventory_type").getAsString();

        if (!this.inventoryType.equalsIgnoreCase("RANDOM")) {
            Utils.assertEnumType(InventoryType.class, actionObject.get("inventory_type").getAsString());
        }
    }

    /**
     * Executes the action by opening a random or specific type of inventory for the player.
     *
     * @param target The player to whom the inventory will be opened.
     * @param args Additional arguments (not used).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // If "RANDOM" is specified, open a randomly chosen inventory from the predefined list.
        if (this.inventoryType.equalsIgnoreCase("RANDOM")) {
            // The same shared Inventory objects are reused, so items placed in one stay visible on
            // later random opens. nextInt throws if the list is empty.
            target.openInventory(INVENTORIES.get(ThreadLocalRandom.current().nextInt(INVENTORIES.size())));
            return;
        }

        // Otherwise, open the inventory of the specified type.
        target.openInventory(Bukkit.createInventory(null,
                InventoryType.valueOf(this.inventoryType.toUpperCase())));
    }
}
