/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Sheep: a sheep and its wool colour. */
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Sheep extends Ageable {

    DyeColor getColor();

    void setColor(DyeColor value);
}
