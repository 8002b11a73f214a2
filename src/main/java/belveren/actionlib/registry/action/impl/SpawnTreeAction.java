/*
 * Registered as spawn_tree, it reads an uppercased "tree_type" and an optional "range" when
 * loaded, and on each run grows a tree at the block the target player is looking at.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonObject;

import java.util.concurrent.ThreadLocalRandom;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "spawn_tree")
public class SpawnTreeAction extends AbstractAction {

    private int range = 10;
    private String type;

    public SpawnTreeAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "tree_type");

        this.type = actionObject.get("tree_type").getAsString().toUpperCase();

        // RANDOM is exempt from the enum check because it is resolved only at run time.
        if (!type.equalsIgnoreCase("RANDOM")) {
            Utils.assertEnumType(TreeType.class, type);
        }

        if (actionObject.has("range")) {
            range = actionObject.get("range").getAsInt();
        }
    }

    @Override
    public void runAction(Player player, String[] arguments) {
        generateTree(player);
    }

    private void generateTree(Player player) {
        // A null set of transparent materials makes Bukkit treat only air as see-through, so the
        // first other block within range blocks is chosen.
        Block targetBlock = player.getTargetBlock(null, range);
        World world = player.getWorld();

        // RANDOM draws a new tree type from every TreeType on each run.
        TreeType treeType = type.equalsIgnoreCase("random") ? TreeType.values()[ThreadLocalRandom.current().nextInt(TreeType.values().length)] : TreeType.valueOf(type.toUpperCase());

        world.generateTree(targetBlock.getLocation(), treeType);
    }

}
