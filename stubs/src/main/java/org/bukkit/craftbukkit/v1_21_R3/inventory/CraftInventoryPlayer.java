/* Stand-in for the Spigot 1.21.4 server's CraftInventoryPlayer: slot 0 is held in the main hand, 36 to 39 are boots to helmet, 40 is the offhand. */
package org.bukkit.craftbukkit.v1_21_R3.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

    public CraftInventoryPlayer() {
        super(InventoryType.PLAYER, 36);
    }

    @Override
    public ItemStack getItemInMainHand() {
        // Always slot 0 here; the server returns the hotbar slot the player has selected.
        return items[0] == null ? new ItemStack(Material.AIR) : items[0];
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        items[0] = item;
    }

    @Override
    public ItemStack getItemInOffHand() {
        return items[40] == null ? new ItemStack(Material.AIR) : items[40];
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        items[40] = item;
    }

    @Override
    public ItemStack[] getArmorContents() {
        return Arrays.copyOfRange(items, 36, 40);
    }

    @Override
    public void setArmorContents(ItemStack[] armor) {
        System.arraycopy(armor, 0, items, 36, 4);
    }

    @Override
    public void setHelmet(ItemStack item) {
        items[39] = item;
    }

    @Override
    public void setChestplate(ItemStack item) {
        items[38] = item;
    }

    @Override
    public void setLeggings(ItemStack item) {
        items[37] = item;
    }

    @Override
    public void setBoots(ItemStack item) {
        items[36] = item;
    }
}
