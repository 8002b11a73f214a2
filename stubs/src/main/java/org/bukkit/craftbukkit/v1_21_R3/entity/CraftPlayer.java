/* Stand-in for the Spigot 1.21.4 server's CraftPlayer: an online player's state, and a record of what the player was shown. */
package org.bukkit.craftbukkit.v1_21_R3.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_21_R3.attribute.CraftAttributeInstance;
import org.bukkit.craftbukkit.v1_21_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CraftPlayer extends CraftEntity implements Player {

    private final String name;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private final Map<PotionEffectType, PotionEffect> potionEffects = new EnumMap<>(PotionEffectType.class);
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private final List<String> lines = new ArrayList<>();
    private double health = 20;
    private double healthScale = 20;
    private int foodLevel = 20;
    private float saturation = 5;
    private int level;
    private float exp;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private InventoryView openInventory;
    private Location respawnLocation;

    public CraftPlayer(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public EntityPlayer getHandle() {
        return handle;
    }

    /**
     * Stand-in: what the player was shown or sent, one plain line each.
     */
    public List<String> getLines() {
        return lines;
    }

    /**
     * Stand-in: a dead player comes back at the respawn location, or the world spawn, with full health
     * and food and no effects.
     */
    public void respawn() {
        if (health > 0) {
            return;
        }
        health = 20;
        foodLevel = 20;
        saturation = 5;
        setFireTicks(0);
        potionEffects.clear();
        teleport(respawnLocation != null ? respawnLocation : getWorld().getSpawnLocation());
        lines.add("respawn");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public double getHealth() {
        return health;
    }

    /**
     * Stores any value here; the server throws IllegalArgumentException for health below 0 or
     * above the maximum.
     */
    @Override
    public void setHealth(double health) {
        this.health = health;
    }

    /**
     * Takes the amount straight off health here, floored at 0; the server applies armour and
     * effects and fires damage events first.
     */
    @Override
    public void damage(double amount) {
        health = Math.max(0, health - amount);
    }

    @Override
    public double getHealthScale() {
        return healthScale;
    }

    @Override
    public void setHealthScale(double scale) {
        healthScale = scale;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    @Override
    public float getSaturation() {
        return saturation;
    }

    @Override
    public void setSaturation(float value) {
        saturation = value;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        flying = value;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        potionEffects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        potionEffects.remove(type);
    }

    @Override
    public PotionEffect getPotionEffect(PotionEffectType type) {
        return potionEffects.get(type);
    }

    /**
     * Every attribute starts at a base value of 1.
     */
    @Override
    public AttributeInstance getAttribute(Attribute attribute) {
        // Never null here; the server gives null for an attribute the player lacks and starts each
        // at its own default, such as 20 for max health.
        return attributes.computeIfAbsent(attribute, key -> new CraftAttributeInstance(1.0));
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openInventory = () -> inventory;
        return openInventory;
    }

    /**
     * Null until an inventory has been opened.
     */
    @Override
    public InventoryView getOpenInventory() {
        // The server instead returns the player's own crafting view when nothing else is open.
        return openInventory;
    }

    @Override
    public Location getRespawnLocation() {
        return respawnLocation;
    }

    @Override
    public void setRespawnLocation(Location location) {
        respawnLocation = location;
    }

    /**
     * Steps along the view from the eyes (1.62 above the feet) to the first block that is not
     * transparent (air only, when transparent is null), or to the block at the limit.
     */
    @Override
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location point = getLocation().add(0, 1.62, 0);
        Vector step = point.getDirection().multiply(0.1);
        // No cap on the distance here; the server limits the search to 120 blocks.
        for (int i = 0; i < maxDistance * 10; i++) {
            point.add(step.getX(), step.getY(), step.getZ());
            Material type = point.getBlock().getType();
            if (transparent == null ? type != Material.AIR : !transparent.contains(type)) {
                break;
            }
        }
        return point.getBlock();
    }

    @Override
    public void sendMessage(String message) {
        // Recorded instead of sent; the server delivers the text to the player's client.
        lines.add("message " + message);
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        lines.add("title " + title + " / " + subtitle + " " + fadeIn + " " + stay + " " + fadeOut);
    }

    @Override
    public void kickPlayer(String message) {
        // Only recorded; the player stays online here, while the server disconnects the player
        // with this message.
        lines.add("kick " + message);
    }

    @Override
    public void chat(String message) {
        lines.add("chat " + message);
    }

    @Override
    public void sendHurtAnimation(float yaw) {
        lines.add("hurt animation " + yaw);
    }

    @Override
    public void showDemoScreen() {
        lines.add("demo screen");
    }

    @Override
    public void swingMainHand() {
        lines.add("swing main hand");
    }

    @Override
    public void swingOffHand() {
        lines.add("swing off hand");
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        lines.add("sound " + sound + " at " + location + " " + volume + " " + pitch);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        lines.add("particle " + particle + " at " + location + " " + count + " " + offsetX + " " + offsetY + " " + offsetZ + " " + extra);
    }

    @Override
    public String toString() {
        return name;
    }
}
