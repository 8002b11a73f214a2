/* Stand-in for the Spigot 1.21.4 server's org.bukkit.inventory.meta.ItemMeta: a stack's name, lore and unbreakable flag. */
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta extends Cloneable {

    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    boolean isUnbreakable();

    void setUnbreakable(boolean unbreakable);

    ItemMeta clone();
}
