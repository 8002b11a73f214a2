/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.MushroomCow: a mooshroom and its variant. */
package org.bukkit.entity;

public interface MushroomCow extends Ageable {

    Variant getVariant();

    void setVariant(Variant value);

    enum Variant {
        RED, BROWN
    }
}
