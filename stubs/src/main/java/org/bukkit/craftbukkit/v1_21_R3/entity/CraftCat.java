/* Stand-in for the Spigot 1.21.4 server's CraftCat: a cat and its type. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Cat;
import org.bukkit.entity.EntityType;

public class CraftCat extends CraftAgeable implements Cat {

    private Type value = Type.TABBY;

    public CraftCat(Location location) {
        super(EntityType.CAT, location);
    }

    @Override
    public Type getCatType() {
        return value;
    }

    @Override
    public void setCatType(Type value) {
        this.value = value;
    }
}
