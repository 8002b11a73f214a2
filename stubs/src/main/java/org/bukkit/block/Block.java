/* Stand-in for the Spigot 1.21.4 server's org.bukkit.block.Block: one block of a world. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {

    Material getType();

    void setType(Material type);

    Location getLocation();
}
