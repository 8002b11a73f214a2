/* Stand-in for the Spigot 1.21.4 server's CraftAgeable: a mob that is an adult or a baby. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.EntityType;

public class CraftAgeable extends CraftEntity implements Ageable {

    private boolean adult = true;

    public CraftAgeable(EntityType type, Location location) {
        super(type, location);
    }

    @Override
    public boolean isAdult() {
        return adult;
    }

    @Override
    public void setAdult() {
        adult = true;
    }

    @Override
    public void setBaby() {
        adult = false;
    }
}
