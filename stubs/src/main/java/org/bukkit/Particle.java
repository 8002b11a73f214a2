/* Stand-in for the Spigot 1.21.4 server's org.bukkit.Particle: some particle types. */
package org.bukkit;

public enum Particle {
    FLAME, HEART, SMOKE, CLOUD, PORTAL, ENCHANT, HAPPY_VILLAGER
}
