/* Stand-in for the Spigot 1.21.4 server's org.bukkit.inventory.InventoryHolder: the owner of an inventory. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
