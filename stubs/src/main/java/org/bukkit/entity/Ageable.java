/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Ageable: a mob that is a baby or an adult. */
package org.bukkit.entity;

public interface Ageable extends Mob {

    boolean isAdult();

    void setAdult();

    void setBaby();
}
