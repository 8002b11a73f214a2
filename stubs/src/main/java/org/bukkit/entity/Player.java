/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Player: an online player's state, and what the player is shown. */
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends LivingEntity {

    String getName();

    double getHealth();

    void setHealth(double health);

    void damage(double amount);

    double getHealthScale();

    void setHealthScale(double scale);

    int getFoodLevel();

    void setFoodLevel(int value);

    float getSaturation();

    void setSaturation(float value);

    int getLevel();

    void setLevel(int level);

    float getExp();

    void setExp(float exp);

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    void setFlying(boolean value);

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    PotionEffect getPotionEffect(PotionEffectType type);

    AttributeInstance getAttribute(Attribute attribute);

    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();

    Location getRespawnLocation();

    void setRespawnLocation(Location location);

    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    void sendMessage(String message);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void kickPlayer(String message);

    void chat(String message);

    void sendHurtAnimation(float yaw);

    void showDemoScreen();

    void swingMainHand();

    void swingOffHand();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);
}
