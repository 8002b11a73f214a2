/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Mob: a living entity with a mind of its own. */
package org.bukkit.entity;

public interface Mob extends LivingEntity {
}
