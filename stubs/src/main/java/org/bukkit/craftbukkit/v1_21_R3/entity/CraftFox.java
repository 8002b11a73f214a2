/* Stand-in for the Spigot 1.21.4 server's CraftFox: a fox and its type. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fox;

public class CraftFox extends CraftAgeable implements Fox {

    private Type value = Type.RED;

    public CraftFox(Location location) {
        super(EntityType.FOX, location);
    }

    @Override
    public Type getFoxType() {
        return value;
    }

    @Override
    public void setFoxType(Type value) {
        this.value = value;
    }
}
