/* Stand-in for the Spigot 1.21.4 server's CraftMushroomCow: a mooshroom and its variant. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.MushroomCow;

public class CraftMushroomCow extends CraftAgeable implements MushroomCow {

    private Variant value = Variant.RED;

    public CraftMushroomCow(Location location) {
        super(EntityType.MOOSHROOM, location);
    }

    @Override
    public Variant getVariant() {
        return value;
    }

    @Override
    public void setVariant(Variant value) {
        this.value = value;
    }
}
