/*
 * Builds a Bukkit item from a JSON object. parseObject reads the required material, an optional
 * amount and optional meta fields into a new stack and its meta. build then writes the meta back
 * onto the stack and returns it. build must follow a successful parseObject, because both fields
 * stay null until then.
 */
package belveren.actionlib.parser.impl.itemstack;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import belveren.actionlib.parser.AbstractParser;
import belveren.actionlib.util.Utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackParser extends AbstractParser {

    private ItemStack itemStack;
    private ItemMeta itemMeta;

    @Override
    public void parseObject(JsonObject object) {
        Utils.assertField(object, "material");
        // The material name is checked with Utils and converted to an enum before it is used.
        Material material = Utils.getEnumValue(Material.class, object.get("material").getAsString());
        // Materials that are not items cannot go into an ItemStack, so they are rejected here with
        // the offending name.
        if(!material.isItem()) throw new IllegalArgumentException("Material '"+material+"' is not an obtainable item");
        // Defaults to a single item when "amount" is absent.
        int amount = 1;
        if(object.has("amount")) {
            amount = object.get("amount").getAsInt();
        }
        itemStack = new ItemStack(material, amount);
        // Bukkit returns a copy of the meta, so the edits below only take effect when build calls
        // setItemMeta.
        itemMeta = itemStack.getItemMeta();

        if(object.has("meta")) {
            JsonObject itemMetaObject = object.get("meta").getAsJsonObject();
            if(itemMetaObject.has("display_name")) {
                itemMeta.setDisplayName(itemMetaObject.get("display_name").getAsString());
            }
            if(itemMetaObject.has("unbreakable")) {
                itemMeta.setUnbreakable(itemMetaObject.get("unbreakable").getAsBoolean());
            }
            // Each lore entry is read as a string and keeps its order; an empty array clears the
            // lore.
            if(itemMetaObject.has("lore")) {
                JsonArray loreArray = itemMetaObject.get("lore").getAsJsonArray();
                List<String> lore = new ArrayList<>();
                for(JsonElement loreElm : loreArray) {
                    lore.add(loreElm.getAsString());
                }
                itemMeta.setLore(lore);
            }
        }
    }

    public ItemStack build() {
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
