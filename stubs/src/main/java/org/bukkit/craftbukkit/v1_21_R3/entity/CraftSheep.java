/* Stand-in for the Spigot 1.21.4 server's CraftSheep: a sheep and its wool colour. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Sheep;

public class CraftSheep extends CraftAgeable implements Sheep {

    private DyeColor value = DyeColor.WHITE;

    public CraftSheep(Location location) {
        super(EntityType.SHEEP, location);
    }

    @Override
    public DyeColor getColor() {
        return value;
    }

    @Override
    public void setColor(DyeColor value) {
        this.value = value;
    }
}
