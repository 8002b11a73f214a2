/* Stand-in for the Spigot 1.21.4 server's org.bukkit.Material: some materials, and whether each is an item. */
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, OAK_LOG, OAK_PLANKS, GLASS, GOLD_BLOCK, DIAMOND_BLOCK,
    WATER(false), LAVA(false), FIRE(false),
    APPLE, BREAD, DIAMOND, EMERALD, GOLD_INGOT, IRON_SWORD, DIAMOND_SWORD,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS;

    private final boolean item;

    Material() {
        this(true);
    }

    Material(boolean item) {
        this.item = item;
    }

    public boolean isItem() {
        return item;
    }
}
