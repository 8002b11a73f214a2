/* Stand-in for the Spigot 1.21.4 server's org.bukkit.World: a world's blocks, time, difficulty, entities and effects. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public interface World {

    String getName();

    Difficulty getDifficulty();

    void setDifficulty(Difficulty difficulty);

    long getFullTime();

    void setFullTime(long time);

    Location getSpawnLocation();

    int getMinHeight();

    int getMaxHeight();

    Block getBlockAt(int x, int y, int z);

    Block getHighestBlockAt(Location location);

    List<Entity> getEntities();

    List<LivingEntity> getLivingEntities();

    Entity spawnEntity(Location location, EntityType type);

    Item dropItemNaturally(Location location, ItemStack item);

    void playSound(Location location, Sound sound, float volume, float pitch);

    /**
     * Real Bukkit returns the LightningStrike entity here; this stub returns nothing.
     */
    void strikeLightning(Location location);

    boolean generateTree(Location location, TreeType type);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);
}
