/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.EntityType: some entity types. */
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ITEM, AXOLOTL, CAT, FOX, MOOSHROOM, SHEEP, COW, PIG, ZOMBIE, SPIDER, ENDERMAN, CREEPER, VILLAGER
}
