/*
 * Registered as show_entity_view for servers at 1.21.1 or later, it shows the target player the
 * view of a chosen mob type and then restores them. Loading maps "entity_view" to one of the four
 * EntityView constants, each tied to an EntityType. A run saves the player's game mode, inventory,
 * health scale, food, flight, experience, velocity and location, then kills and respawns them, and
 * puts the saved state back on a later tick.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.MinecraftVersion;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.NMSUtils;
import belveren.actionlib.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

@Metadata(name = "show_entity_view", requiresMinimumVersion = true, minimumVersion = MinecraftVersion.v1_21_1)
public class ShowEntityViewAction extends AbstractAction {

    private EntityView entityView;
    private enum EntityView {
        SPIDER(EntityType.SPIDER),
        ENDERMAN(EntityType.ENDERMAN),
        CREEPER(EntityType.CREEPER),
        NORMAL(EntityType.VILLAGER);

        private EntityType entityType;

        EntityView(EntityType entityType) {
            this.entityType = entityType;
        }

        public EntityType getEntityType() {
            return entityType;
        }
    }

    public ShowEntityViewAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "entity_view");

        this.entityView = Utils.getEnumValue(EntityView.class, actionObject.get("entity_view").getAsString());
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        EntityType entityType = entityView.getEntityType();
        playEffect(target, entityType);
    }

    private void playEffect(Player player, EntityType entityType) {
        GameMode gameMode = player.getGameMode();
        // These values are read before anything below changes them, and the delayed task at the
        // end restores them from these locals.
        ItemStack[] contents = player.getInventory().getContents();
        ItemStack[] armorContents = player.getInventory().getArmorContents();
        double healthScale = player.getHealthScale();
        int foodLevel = player.getFoodLevel();
        boolean allowFlight = player.getAllowFlight();
        boolean flying = player.isFlying();
        int expLevel = player.getLevel();
        float expProgress = player.getExp();
        Vector velocity = player.getVelocity();

        // Store player location
        Location location = player.getLocation().clone();

        // Prepare the player for the death viewing
        player.setGameMode(GameMode.SPECTATOR);

        // Spawn the entity in the world
        Entity spawnedEntity = player.getWorld().spawnEntity(location, entityType);

        // Set camera
        NMSUtils.sendCameraPacket(player, spawnedEntity);

        // Remove entity
        spawnedEntity.remove();

        // Clear inventory
        player.getInventory().clear();

        // Clear exp
        player.setExp(0.0f);
        // Together with the cleared inventory, this leaves the death below with nothing to drop;
        // the saved copies are put back afterwards.
        player.setLevel(0);

        // Change player gamemode back to expected
        player.setGameMode(gameMode);

        // The damage is dealt after the saved game mode is back, not while the player is a
        // spectator.
        player.damage(100);

        // A player who takes no damage, such as one in creative mode, still has health left after
        // 100 damage, so health is then forced to 0.
        if (player.getHealth() > 0) {
            player.setHealth(0);
        }
        NMSUtils.forceRespawn(player);

        // With no delay argument the task runs on the next server tick, after the respawn; the
        // plugin is looked up by the name ActionLib rather than through getPlugin.
        Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("ActionLib"), () -> {
            player.teleport(location);
            player.getInventory().setContents(contents);
            player.getInventory().setArmorContents(armorContents);
            player.setHealthScale(healthScale);
            player.setFoodLevel(foodLevel);
            player.setGameMode(gameMode);
            player.setAllowFlight(allowFlight);
            player.setFlying(flying);
            player.setLevel(expLevel);
            player.setExp(expProgress);
            player.setVelocity(velocity);
        });
    }

}
