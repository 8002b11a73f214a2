/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.LivingEntity: an entity that lives. */
package org.bukkit.entity;

public interface LivingEntity extends Entity {
}
