/* Stand-in for the Spigot 1.21.4 server's org.bukkit.inventory.Inventory: numbered slots of item stacks. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {

    InventoryType getType();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    void clear();
}
