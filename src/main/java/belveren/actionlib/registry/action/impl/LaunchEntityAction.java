package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Represents an action for launching entities in the game world.
 * The action can launch all living entities, just the player, or a specific entity type.
 * The action is registered under the name "launch_entity".
 *
 * JSON Properties:
 * - entity: Specifies which entity to launch. Can be "all", "player", or a valid entity type (e.g., "ZOMBIE").
 */
@Metadata(name = "launch_entity")
public class LaunchEntityAction extends AbstractAction {

    /**
     * Holds either the keyword "all", the keyword "player" or an EntityType name, and the keywords
     * are matched without regard to case.
     */
    private String entity;

    /**
     * Constructs a new LaunchEntityAction.
     *
     * @param plugin The JavaPlugin instance that owns this action.
     */
    public LaunchEntityAction(JavaPlugin plugin) {
        super(plugin);
    }

    /**
     * Loads the entity type from the JSON object.
     * The "entity" field can be set to "all", "player", or a specific entity type (e.g., "ZOMBIE").
     *
     * @param actionObject The JSON object containing the entity type.
     */
    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "entity");

        this.entity = actionObject.get("entity").getAsString();

        // The two keywords are excluded from validation because neither of them is an EntityType
        // name.
        if (!this.entity.equalsIgnoreCase("all") && !this.entity.equalsIgnoreCase("player")) {
            Utils.assertEnumType(EntityType.class, actionObject.get("entity").getAsString());
        }
    }

    /**
     * Executes the action by launching entities based on the specified entity type.
     * If the entity is "all", all living entities in the player's world will be launched.
     * If the entity is "player", only the player will be launched.
     * If a specific entity type is specified, only living entities of that type will be launched.
     *
     * @param target The player to which the action will be applied.
     * @param args Additional arguments (unused).
     */
    @Override
    public void runAction(Player target, String[] args) {
        // Applies to every living entity in the target's world, and that includes the target.
        if (this.entity.equalsIgnoreCase("all")) {
            target.getWorld().getLivingEntities().forEach(e -> {
                Utils.launchEntity(e);
            });
            return;
        }

        if (this.entity.equalsIgnoreCase("player")) {
            Utils.launchEntity(target);
            return;
        }

        // The name is upper-cased as at load, so a name such as "zombie" matches ZOMBIE.
        final EntityType entityType = EntityType.valueOf(this.entity.toUpperCase());
        if (entityType == null) return;

        target.getWorld().getLivingEntities().forEach(e -> {
            // Entities of other types are skipped, so only living entities of the configured type
            // are launched.
            if (e.getType() != entityType) return;

            Utils.launchEntity(e);
        });
    }
}
