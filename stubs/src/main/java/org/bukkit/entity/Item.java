/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Item: a stack dropped in a world. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {

    ItemStack getItemStack();

    int getPickupDelay();

    void setPickupDelay(int delay);
}
