/* Stand-in for the Spigot 1.21.4 server's CraftInventory: an inventory's slots; stacks merge up to 64. */
package org.bukkit.craftbukkit.v1_21_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

    private final InventoryType type;
    protected final ItemStack[] items;
    private final int storageSize;

    /**
     * Items are added only to the first storageSize slots.
     */
    public CraftInventory(InventoryType type, int storageSize) {
        this.type = type;
        this.items = new ItemStack[type.getDefaultSize()];
        this.storageSize = storageSize;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    @Override
    public void setContents(ItemStack[] contents) {
        // Longer arrays are cut short here; the server throws IllegalArgumentException.
        for (int i = 0; i < items.length; i++) {
            items[i] = i < contents.length ? contents[i] : null;
        }
    }

    /**
     * Fills the storage slots in order, merging into similar stacks up to 64; what does not fit is returned
     * by argument index.
     */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int index = 0; index < stacks.length; index++) {
            ItemStack stack = stacks[index].clone();
            for (int slot = 0; slot < storageSize && stack.getAmount() > 0; slot++) {
                if (items[slot] == null) {
                    items[slot] = stack.clone();
                    items[slot].setAmount(0);
                }
                if (items[slot].isSimilar(stack)) {
                    // Caps every stack at 64 here; the server uses the lesser of the item's and
                    // the inventory's maximum stack size, so swords stop at 1.
                    int moved = Math.min(stack.getAmount(), 64 - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    stack.setAmount(stack.getAmount() - moved);
                }
            }
            if (stack.getAmount() > 0) {
                leftOver.put(index, stack);
            }
        }
        return leftOver;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }
}
