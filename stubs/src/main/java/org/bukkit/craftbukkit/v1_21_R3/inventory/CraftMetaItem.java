/* Stand-in for the Spigot 1.21.4 server's CraftMetaItem: the meta of an item stack. */
package org.bukkit.craftbukkit.v1_21_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {

    private String displayName;
    private List<String> lore;
    private boolean unbreakable;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public CraftMetaItem clone() {
        CraftMetaItem copy = new CraftMetaItem();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.unbreakable = unbreakable;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CraftMetaItem meta && Objects.equals(displayName, meta.displayName)
                && Objects.equals(lore, meta.lore) && unbreakable == meta.unbreakable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, unbreakable);
    }

    /**
     * Empty for a plain stack, so a stack prints as its amount and material.
     */
    @Override
    public String toString() {
        // The server's meta text always names its meta type, even for a plain stack.
        if (displayName == null && lore == null && !unbreakable) {
            return "";
        }
        return " {name=" + displayName + ", lore=" + lore + ", unbreakable=" + unbreakable + "}";
    }
}
