package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action for dropping an item in a player's hand.
 * This action allows a player to drop the item in their main hand or offhand,
 * with optional pickup delay support.
 *
 * The action is registered under the name "drop_item".
 *
 * JSON Properties:
 * - hand: Specifies which hand to drop the item from (MAIN_HAND or OFFHAND). (Required)
 * - pickup_delay: Optional. Specifies the delay before the dropped item can be picked up. Default is 100 ticks.
 */
@Metadata(name = "drop_item")
public class DropItemAction extends AbstractAction {

    /**
     * Measured in server ticks, so 100 ticks is five seconds at the usual twenty ticks per second.
     * This value is kept whenever "pickup_delay" is absent.
     */
    private int pickupDelay = 100; // Default pickup delay in ticks
    /**
     * Stays null until loadFromJson has run. Any value other than MAIN_HAND then makes runAction
     * read the offhand.
     */
    private Hand hand;

    /**
     * Constructs a new DropItemAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public DropItemAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the necessary properties from the given JSON object.
     * The "hand" field is required, while the "pickup_delay" field is optional.
     *
     * @param actionObject The JSON object containing the required properties.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        // Assert that the required "hand" field exists in the JSON object
        Utils.assertField(actionObject, "hand");

        // Parse the hand value from the JSON and set it
        hand = Utils.getEnumValue(Hand.class, actionObject.get("hand").getAsString());

        // Check if the "pickup_delay" field is present, and set it if found
        if (actionObject.has("pickup_delay")) {
            // The value is passed unchanged to setPickupDelay, so a configured 40 means two
            // seconds.
            pickupDelay = actionObject.get("pickup_delay").getAsInt();
        }
    }

    /**
     * Executes the action by dropping the item in the player's hand.
     * The item is removed from the player's inventory and placed in the world as a dropped item.
     * The item's pickup delay is set according to the configuration.
     *
     * @param target The player who will drop the item.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // The same inventory is fetched again for the removal step further down.
        PlayerInventory inventory = target.getInventory();

        // Retrieve the item in the specified hand
        ItemStack itemStack = hand == Hand.MAIN_HAND ? inventory.getItemInMainHand() : inventory.getItemInOffHand();

        // If the hand is empty or contains air, do nothing
        if (itemStack == null || itemStack.getType() == Material.AIR) return;

        // Drop the item at the player's location and set the pickup delay
        Item droppedItem = target.getWorld().dropItemNaturally(target.getLocation(), itemStack);
        // The delay is applied after spawning because dropItemNaturally only returns the entity
        // once it is in the world.
        droppedItem.setPickupDelay(pickupDelay);

        // Remove the item from the player's hand
        if (hand == Hand.MAIN_HAND) {
            target.getInventory().setItemInMainHand(null);
        } else {
            target.getInventory().setItemInOffHand(null);
        }
    }

    /**
     * Enumerates the possible hands a player can use to drop an item.
     * The item can be dropped from either the main hand or the offhand.
     */
    public enum Hand {
        /**
         * Checked by identity in runAction. Every constant other than this one falls through to
         * the offhand branch.
         */
        MAIN_HAND,
        OFFHAND;
    }
}
