/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Entity: any entity in a world. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {

    EntityType getType();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    Vector getVelocity();

    void setVelocity(Vector velocity);

    double getWidth();

    double getHeight();

    boolean isGlowing();

    void setGlowing(boolean glowing);

    int getFireTicks();

    void setFireTicks(int ticks);

    void remove();

    boolean isValid();
}
