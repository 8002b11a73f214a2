/* Stand-in for the Spigot 1.21.4 server's CraftAxolotl: an axolotl and its variant. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Axolotl;
import org.bukkit.entity.EntityType;

public class CraftAxolotl extends CraftAgeable implements Axolotl {

    private Variant value = Variant.LUCY;

    public CraftAxolotl(Location location) {
        super(EntityType.AXOLOTL, location);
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
