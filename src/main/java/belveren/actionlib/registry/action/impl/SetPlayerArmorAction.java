/*
 * Registered as set_player_armor, it puts armor pieces on the target player. Loading reads
 * "armor_slot" and builds the item array: four stacks for the all-slots form and one stack
 * otherwise. Each run dispatches on the same lowercased slot name and copies the stored stacks
 * into the player's inventory.
 */
package belveren.actionlib.registry.action.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import belveren.actionlib.registry.Metadata;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.util.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

@Metadata(name = "set_player_armor")
public class SetPlayerArmorAction extends AbstractAction {

    /**
     * Kept in its JSON spelling; both methods lowercase it before matching.
     */
    private String armorSlot;
    private ItemStack[] itemStacks;

    public SetPlayerArmorAction(JavaPlugin plugin) {
        super(plugin);
    }

    @Override
    public void loadFromJson(JsonObject actionObject) {
        Utils.assertField(actionObject, "armor_slot");
        armorSlot = actionObject.get("armor_slot").getAsString();

        // The slot is lowercased here as in runAction, so "ALL" also takes the all-items branch.
        switch (armorSlot.toLowerCase()) {
            case "all":
                Utils.assertField(actionObject, "items");

                JsonArray itemsArray = actionObject.getAsJsonArray("items");
                // Sized for the four armor slots, and entries with no JSON item stay null. Bukkit
                // orders armor contents as boots, leggings, chestplate and helmet, so the first
                // listed item becomes the boots.
                itemStacks = new ItemStack[4];

                for (int i = 0; i < itemsArray.size(); i++) {
                    JsonObject itemObject = itemsArray.get(i).getAsJsonObject();
                    Utils.assertField(itemObject, "material");

                    itemStacks[i] = new ItemStack(getMaterial(itemObject.get("material").getAsString()));
                }

                break;

            default:
                // Any other slot name takes this single-material path; a name such as "gloves"
                // loads here but matches no case in runAction, so running it changes nothing.
                Utils.assertField(actionObject, "material");

                itemStacks = new ItemStack[1];
                itemStacks[0] = new ItemStack(getMaterial(actionObject.get("material").getAsString()));

                break;
        }
    }

    private Material getMaterial(String material) {
        return Utils.getEnumValue(Material.class, material);
    }

    @Override
    public void runAction(Player target, String[] arguments) {
        PlayerInventory inv = target.getInventory();

        switch (armorSlot.toLowerCase()) {
            case "helmet":
                inv.setHelmet(itemStacks[0]);
                break;
            case "chestplate":
                inv.setChestplate(itemStacks[0]);
                break;
            case "leggings":
                inv.setLeggings(itemStacks[0]);
                break;
            case "boots":
                inv.setBoots(itemStacks[0]);
                break;
            case "all":
                inv.setArmorContents(itemStacks);
                break;
        }
    }

}
