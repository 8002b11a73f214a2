/* Stand-in for the Spigot 1.21.4 server's org.bukkit.Sound: the sounds that ActionLib and its examples play. */
package org.bukkit;

public enum Sound {
    ENTITY_LIGHTNING_BOLT_THUNDER, ENTITY_LIGHTNING_BOLT_IMPACT, ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP,
    BLOCK_NOTE_BLOCK_PLING, BLOCK_ANVIL_LAND
}
