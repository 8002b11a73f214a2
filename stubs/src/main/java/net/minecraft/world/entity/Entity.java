/* Stand-in for the Spigot 1.21.4 server's net.minecraft.world.entity.Entity: the handle behind an API entity. */
package net.minecraft.world.entity;

public class Entity {

    private final org.bukkit.entity.Entity bukkitEntity;

    public Entity(org.bukkit.entity.Entity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    public org.bukkit.entity.Entity getBukkitEntity() {
        return bukkitEntity;
    }

    @Override
    public String toString() {
        return bukkitEntity.toString();
    }
}
