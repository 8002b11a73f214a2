/* Stand-in for the Spigot 1.21.4 server's org.bukkit.GameMode: the game modes. */
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
