/*
 * Registered as trip, it makes the target drop every stack in their inventory contents onto the
 * ground at their location. An optional "pickup_delay", read at load time, sets how long the
 * dropped items can't be picked up.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "trip")
public class TripAction extends AbstractAction {

    /**
     * Measured in ticks, so the default 100 is five seconds at the normal 20 ticks per second.
     */
    private int pickupDelay = 100;

    public TripAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        if (actionObject.has("pickup_delay")) {
            pickupDelay = actionObject.get("pickup_delay").getAsInt();
        }
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        ItemStack[] contents = target.getInventory().getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            ItemStack itemStack = contents[slot];
            if (itemStack == null) continue;

            Item droppedItem = target.getWorld().dropItemNaturally(target.getLocation(), itemStack);
            // Each slot is emptied right after its stack is dropped, using the same index as the
            // contents array.
            target.getInventory().setItem(slot, null);
            droppedItem.setPickupDelay(pickupDelay);
        }
    }

}
