package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.parser.impl.itemstack.ItemStackParser;
import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action for giving an item to a player.
 * This action uses an `ItemStackParser` to parse the item from the provided JSON configuration
 * and adds the parsed item to the player's inventory. The action is registered under the name "give_item".
 *
 * JSON Properties:
 * - itemstack: The item configuration in JSON format, which will be parsed to create the `ItemStack`. (Required)
 */
@Metadata(name = "give_item")
public class GiveItemAction extends AbstractAction {

    /**
     * A single parser is held per action instance, so every run builds its item from the same
     * parsed configuration.
     */
    private ItemStackParser parser = new ItemStackParser();

    /**
     * Constructs a new GiveItemAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public GiveItemAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the item data from the provided JSON object.
     * The "itemstack" field is required and is parsed using the `ItemStackParser`.
     *
     * @param actionObject The JSON object containing the item configuration.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        // Ensure that the "itemstack" field is present and valid
        Utils.assertField(actionObject, "itemstack");

        // Parse the item configuration from the JSON object
        JsonObject itemStackObject = actionObject.get("itemstack").getAsJsonObject();
        // Parsing happens once at load time, and runAction relies on this parser state when it
        // calls build.
        parser.parseObject(itemStackObject);
    }

    /**
     * Executes the action by adding the parsed item to the player's inventory.
     * The item is created using the `ItemStackParser` and added to the player's inventory.
     *
     * @param target The player to whom the item will be given.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // An item that does not fit is left out, because the map returned by addItem is ignored.
        Inventory inventory = target.getInventory();

        // Add the item to the player's inventory
        inventory.addItem(parser.build());
    }
}
