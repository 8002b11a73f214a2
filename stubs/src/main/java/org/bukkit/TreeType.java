/* Stand-in for the Spigot 1.21.4 server's org.bukkit.TreeType: the tree types. */
package org.bukkit;

public enum TreeType {
    TREE, BIG_TREE, REDWOOD, TALL_REDWOOD, BIRCH, JUNGLE, SMALL_JUNGLE, ACACIA, DARK_OAK, CHERRY
}
