/* Stand-in for the Spigot 1.21.4 server's CraftWorld: a world's blocks, time and entities, and a record of its effects. */
package org.bukkit.craftbukkit.v1_21_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_21_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftAgeable;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftAxolotl;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftCat;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftFox;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftMushroomCow;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftSheep;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {

    private final String name;
    private final WorldServer handle = new WorldServer(this);
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;
    private long fullTime;

    public CraftWorld(String name) {
        this.name = name;
    }

    public WorldServer getHandle() {
        return handle;
    }

    /**
     * Stand-in: what the world showed or broadcast, one plain line each.
     */
    public List<String> getLines() {
        return lines;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    @Override
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public long getFullTime() {
        return fullTime;
    }

    @Override
    public void setFullTime(long time) {
        fullTime = time;
    }

    @Override
    public Location getSpawnLocation() {
        // Fixed at 0.5, 64, 0.5 in this stub; a real world returns its stored spawn point.
        return new Location(this, 0.5, 64, 0.5);
    }

    @Override
    public int getMinHeight() {
        return -64;
    }

    @Override
    public int getMaxHeight() {
        return 320;
    }

    /**
     * Stand-in: the material at a position; stone below y 64 until set otherwise.
     */
    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), y < 64 ? Material.STONE : Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    @Override
    public Block getHighestBlockAt(Location location) {
        int y = getMaxHeight() - 1;
        while (y > getMinHeight() && getType(location.getBlockX(), y, location.getBlockZ()) == Material.AIR) {
            y--;
        }
        return getBlockAt(location.getBlockX(), y, location.getBlockZ());
    }

    /**
     * The entities spawned or dropped here and not removed, and the players in this world.
     */
    @Override
    public List<Entity> getEntities() {
        entities.removeIf(entity -> !entity.isValid());
        List<Entity> all = new ArrayList<>(entities);
        Bukkit.getOnlinePlayers().stream().filter(player -> player.getWorld() == this).forEach(all::add);
        return all;
    }

    @Override
    public List<LivingEntity> getLivingEntities() {
        return getEntities().stream().filter(LivingEntity.class::isInstance).map(LivingEntity.class::cast).toList();
    }

    /**
     * Stand-in: the five kinds with a trait spawn as their own type, any other kind as a plain ageable mob.
     */
    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        // Kinds other than these five become a plain ageable mob here, unlike the real server,
        // which spawns an entity of the requested kind.
        CraftEntity entity = switch (type) {
            case AXOLOTL -> new CraftAxolotl(location);
            case CAT -> new CraftCat(location);
            case FOX -> new CraftFox(location);
            case MOOSHROOM -> new CraftMushroomCow(location);
            case SHEEP -> new CraftSheep(location);
            default -> new CraftAgeable(type, location);
        };
        entities.add(entity);
        return entity;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        CraftItem entity = new CraftItem(location, item.clone());
        entities.add(entity);
        return entity;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Effects are only recorded as lines here; the real server sends them to nearby players.
        lines.add("sound " + sound + " at " + location + " " + volume + " " + pitch);
    }

    @Override
    public void strikeLightning(Location location) {
        // No lightning entity is spawned and nothing is damaged in this stub.
        lines.add("lightning at " + location);
    }

    @Override
    public boolean generateTree(Location location, TreeType type) {
        // Places no blocks and always reports success, unlike the real server, where growing a
        // tree can fail.
        lines.add("tree " + type + " at " + location);
        return true;
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        lines.add("particle " + particle + " at " + location + " " + count + " " + offsetX + " " + offsetY + " " + offsetZ + " " + extra);
    }
}
