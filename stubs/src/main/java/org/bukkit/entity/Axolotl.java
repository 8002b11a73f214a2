/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Axolotl: an axolotl and its variant. */
package org.bukkit.entity;

public interface Axolotl extends Ageable {

    Variant getVariant();

    void setVariant(Variant value);

    enum Variant {
        LUCY, WILD, GOLD, CYAN, BLUE
    }
}
