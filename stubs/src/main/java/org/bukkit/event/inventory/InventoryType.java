/* Stand-in for the Spigot 1.21.4 server's org.bukkit.event.inventory.InventoryType: some types and their sizes. */
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), DISPENSER(9), DROPPER(9), FURNACE(3), WORKBENCH(10), ENCHANTING(2), BREWING(5), ANVIL(3), HOPPER(5),
    BARREL(27), SHULKER_BOX(27), PLAYER(41);

    private final int defaultSize;

    InventoryType(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }
}
