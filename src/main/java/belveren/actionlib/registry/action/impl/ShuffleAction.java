/*
 * Registered as shuffle, it randomly reorders the items in a range of the target's inventory
 * slots. The range is either the hotbar alone or every slot, chosen by an optional
 * "shuffle_hotbar_only" flag that defaults to false when absent.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "shuffle")
public class ShuffleAction extends AbstractAction {

    private boolean shuffleHotbarOnly;

    public ShuffleAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        if (actionObject.has("shuffle_hotbar_only")) {
            shuffleHotbarOnly = actionObject.get("shuffle_hotbar_only").getAsBoolean();
        }
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        // Both bounds are inclusive: hotbar-only gives slots 0 to 8, which is nine slots, while an
        // inventory size of 41 gives slots 0 to 40.
        shuffleInventory(target, 0, shuffleHotbarOnly ? 8 : target.getInventory().getSize() - 1); // 0-8 is hotbar
    }

    private void shuffleInventory(Player player, int startSlot, int endSlot) {
        List<ItemStack> items = new ArrayList<>();

        // Collect items from the specified range
        for (int i = startSlot; i <= endSlot; i++) {
            // Empty slots are kept in the list as well, so empty spaces get shuffled along with
            // the items.
            items.add(player.getInventory().getItem(i));
        }

        // Shuffle the list of items
        Collections.shuffle(items);

        // Place shuffled items back into the player's inventory
        for (int i = startSlot; i <= endSlot; i++) {
            player.getInventory().setItem(i, items.get(i - startSlot));
        }
    }

}
