/* Stand-in for the Spigot 1.21.4 server's org.bukkit.Difficulty: the world difficulties. */
package org.bukkit;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD
}
