/* Stand-in for the Spigot 1.21.4 server's CraftEntity: an entity's type, place, motion and flags. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {

    private final EntityType type;
    private final net.minecraft.world.entity.Entity handle = new net.minecraft.world.entity.Entity(this);
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean glowing;
    private int fireTicks;
    private boolean removed;

    public CraftEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public net.minecraft.world.entity.Entity getHandle() {
        return handle;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always true here; the server returns false for a removed entity or one carrying passengers.
     */
    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    @Override
    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    @Override
    public void setVelocity(Vector velocity) {
        this.velocity = new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    /**
     * Every entity is 0.6 by 1.8 here, whatever its type; the server reads each entity's own
     * bounding box.
     */
    @Override
    public double getWidth() {
        return 0.6;
    }

    @Override
    public double getHeight() {
        return 1.8;
    }

    @Override
    public boolean isGlowing() {
        return glowing;
    }

    @Override
    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    @Override
    public void remove() {
        removed = true;
    }

    @Override
    public boolean isValid() {
        return !removed;
    }

    @Override
    public String toString() {
        return type.name();
    }
}
