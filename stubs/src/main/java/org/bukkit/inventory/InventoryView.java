/* Stand-in for the Spigot 1.21.4 server's org.bukkit.inventory.InventoryView: the inventory a player has open. */
package org.bukkit.inventory;

public interface InventoryView {

    Inventory getTopInventory();
}
