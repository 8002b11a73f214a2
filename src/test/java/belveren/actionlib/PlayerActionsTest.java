/*
 * Runs the player-facing actions through the base class's act and run helpers on a fresh player
 * and checks the inventory, potion effects, attributes, stats and recorded lines that result.
 * Names in the JSON are read in any case, and an unknown name makes the run throw
 * IllegalArgumentException. Actions with a random option are sampled several times and must give
 * more than one value.
 */
package belveren.actionlib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Item;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PlayerActionsTest extends ActionLibTestBase {

    /**
     * Turns stacks into text and sorts them, so two arrays compare as the same stacks whatever
     * their slots; an empty slot becomes "null".
     */
    private static List<String> sorted(ItemStack[] items) {
        return Arrays.stream(items).map(String::valueOf).sorted().toList();
    }

    /**
     * Runs the action 40 times; gives the values seen.
     */
    private Set<Object> seen(String action, Supplier<Object> value) {
        Set<Object> values = new HashSet<>();
        // Forty runs make it very likely a random choice gives more than one value; callers assert
        // a size above 1.
        for (int i = 0; i < 40; i++) {
            act(action);
            values.add(value.get());
        }
        return values;
    }

    @Test
    void giveItemAddsTheStackWithItsMetaOnEachRun() {
        String give = "{type: 'give_item', itemstack: {material: 'apple', amount: 2, meta: {display_name: 'Gift', lore: ['one', 'two'], unbreakable: true}}}";
        // Giving the same stack twice merges it in slot 0, so 2 + 2 gives an amount of 4.
        act(give, give);
        ItemStack stack = player.getInventory().getItem(0);
        assertEquals(Material.APPLE, stack.getType());
        assertEquals(4, stack.getAmount());
        ItemMeta meta = stack.getItemMeta();
        assertEquals("Gift", meta.getDisplayName());
        assertEquals(List.of("one", "two"), meta.getLore());
        assertTrue(meta.isUnbreakable());
        // A material such as WATER, which is not an item, makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> act("{type: 'give_item', itemstack: {material: 'WATER'}}"));
    }

    @Test
    void dropItemDropsTheStackInThatHandWithItsPickupDelay() {
        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        ItemStack apples = new ItemStack(Material.APPLE, 3);
        player.getInventory().setItemInMainHand(sword);
        player.getInventory().setItemInOffHand(apples);
        // Slot 5 holds an equal copy of the offhand apples, so the test can tell the dropped hand
        // stack from a matching one elsewhere.
        player.getInventory().setItem(5, apples.clone());
        // The hand is named in lower case here and as MAIN_HAND below, so hand names are read in
        // any case.
        act("{type: 'drop_item', hand: 'offhand', pickup_delay: 40}");
        Item item = droppedItems().get(0);
        assertEquals(apples, item.getItemStack());
        assertEquals(40, item.getPickupDelay());
        assertEquals(player.getLocation().toString(), item.getLocation().toString());
        // Slot 40 is the offhand of the player inventory; it is emptied, while slot 0 keeps the
        // very same sword and slot 5 its apples.
        assertNull(player.getInventory().getItem(40));
        assertSame(sword, player.getInventory().getItem(0));
        assertEquals(apples, player.getInventory().getItem(5));

        // With a sword copy in slot 5, dropping the main hand empties slot 0 only and leaves two
        // dropped items in all.
        player.getInventory().setItem(5, sword.clone());
        act("{type: 'drop_item', hand: 'MAIN_HAND'}");
        assertEquals(2, droppedItems().size());
        assertNull(player.getInventory().getItem(0));
        assertEquals(sword, player.getInventory().getItem(5));
    }

    @Test
    void tripDropsEveryStackAndEmptiesTheInventory() {
        PlayerInventory inventory = player.getInventory();
        inventory.setItem(3, new ItemStack(Material.APPLE, 5));
        inventory.setItem(20, new ItemStack(Material.BREAD));
        inventory.setHelmet(new ItemStack(Material.IRON_HELMET));
        inventory.setItemInOffHand(new ItemStack(Material.EMERALD));
        // Snapshot before the trip; empty slots are filtered out since only filled ones drop an
        // item.
        ItemStack[] before = inventory.getContents();
        act("{type: 'trip', pickup_delay: 7}");
        // The dropped stacks equal the filled slots as a whole, whatever order they dropped in.
        assertEquals(sorted(Arrays.stream(before).filter(Objects::nonNull).toArray(ItemStack[]::new)),
                sorted(droppedItems().stream().map(Item::getItemStack).toArray(ItemStack[]::new)));
        // Every dropped item carries the configured pickup delay of 7.
        droppedItems().forEach(item -> assertEquals(7, item.getPickupDelay()));
        // All 41 slots, storage, armour and offhand, are empty afterwards.
        assertArrayEquals(new ItemStack[41], inventory.getContents());
    }

    @Test
    void shuffleKeepsTheSameStacksWithinItsRange() {
        PlayerInventory inventory = player.getInventory();
        // Hotbar slots 0 to 8 hold apple stacks of sizes 1 to 9, so each stack differs and a lost
        // or doubled stack changes the sorted list.
        for (int slot = 0; slot < 9; slot++) {
            inventory.setItem(slot, new ItemStack(Material.APPLE, slot + 1));
        }
        ItemStack bread = new ItemStack(Material.BREAD);
        // Bread sits in slot 9, just outside the hotbar.
        inventory.setItem(9, bread);
        List<String> hotbar = sorted(Arrays.copyOfRange(inventory.getContents(), 0, 9));
        List<String> all = sorted(inventory.getContents());

        // With shuffle_hotbar_only the hotbar keeps the same stacks and slot 9 keeps the same
        // bread object.
        act("{type: 'shuffle', shuffle_hotbar_only: true}");
        assertEquals(hotbar, sorted(Arrays.copyOfRange(inventory.getContents(), 0, 9)));
        assertSame(bread, inventory.getItem(9));
        // Without the flag the whole inventory may be reordered, but it still holds the same
        // stacks.
        act("{type: 'shuffle'}");
        assertEquals(all, sorted(inventory.getContents()));
    }

    @Test
    void setPlayerArmorFillsOneSlotOrAllInAnyCase() {
        // getArmorContents puts the helmet at index 3; slot and material names are given in mixed
        // and lower case.
        act("{type: 'set_player_armor', armor_slot: 'Helmet', material: 'iron_helmet'}");
        assertEquals(Material.IRON_HELMET, player.getInventory().getArmorContents()[3].getType());
        // With ALL the items list fills boots, leggings, chestplate and helmet in that order, the
        // same order getArmorContents reports.
        act("{type: 'set_player_armor', armor_slot: 'ALL', items: [{material: 'DIAMOND_BOOTS'}, {material: 'DIAMOND_LEGGINGS'}, "
                + "{material: 'DIAMOND_CHESTPLATE'}, {material: 'DIAMOND_HELMET'}]}");
        assertEquals(List.of(Material.DIAMOND_BOOTS, Material.DIAMOND_LEGGINGS, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_HELMET),
                Arrays.stream(player.getInventory().getArmorContents()).map(ItemStack::getType).toList());
    }

    @Test
    void potionEffectAddsRemovesOrClears() {
        // Duration is given in seconds and becomes ticks at 20 a second: 10 gives 200, 5 gives 100
        // and 3 gives 60.
        act("{type: 'potion_effect', effect_type: 'speed', duration: 10, amplifier: 2}",
                "{type: 'potion_effect', effect_type: 'POISON', duration: 5, amplifier: 0}");
        PotionEffect speed = player.getPotionEffect(PotionEffectType.SPEED);
        assertEquals(200, speed.getDuration());
        assertEquals(2, speed.getAmplifier());
        // remove: true takes off only the named effect; poison stays.
        act("{type: 'potion_effect', effect_type: 'speed', remove: true}");
        assertNull(player.getPotionEffect(PotionEffectType.SPEED));
        assertEquals(100, player.getPotionEffect(PotionEffectType.POISON).getDuration());
        // clear: true takes off every effect, whatever effect_type names.
        act("{type: 'potion_effect', effect_type: 'speed', clear: true}");
        assertNull(player.getPotionEffect(PotionEffectType.POISON));
        // remove: false adds the effect as usual.
        act("{type: 'potion_effect', effect_type: 'speed', remove: false, duration: 3, amplifier: 1}");
        assertEquals(60, player.getPotionEffect(PotionEffectType.SPEED).getDuration());
        assertEquals(1, player.getPotionEffect(PotionEffectType.SPEED).getAmplifier());
        // An effect name that does not exist makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> act("{type: 'potion_effect', effect_type: 'flying', duration: 1, amplifier: 0}"));
    }

    @Test
    void scalePlayerSetsTheScaleBaseValue() {
        act("{type: 'scale_player', value: 1.5}");
        // The value is set as the base value of the scale attribute.
        assertEquals(1.5, player.getAttribute(Attribute.SCALE).getBaseValue());
    }

    @Test
    void setActionsGiveThePlayerThoseValues() {
        // set_fire takes seconds, so 3 gives 60 fire ticks; set_food_level reads "value" where the
        // other set actions read "amount".
        act("{type: 'set_exp', amount: 0.25}", "{type: 'set_level', amount: 12}", "{type: 'set_health', amount: 7.5}",
                "{type: 'set_food_level', value: 3}", "{type: 'set_saturation', amount: 2.5}", "{type: 'set_fire', seconds: 3}",
                "{type: 'set_glowing', glowing: true}", "{type: 'set_gamemode', gamemode: 'creative'}");
        assertEquals(0.25f, player.getExp());
        assertEquals(12, player.getLevel());
        assertEquals(7.5, player.getHealth());
        assertEquals(3, player.getFoodLevel());
        assertEquals(2.5f, player.getSaturation());
        assertEquals(60, player.getFireTicks());
        assertTrue(player.isGlowing());
        assertEquals(GameMode.CREATIVE, player.getGameMode());
        // gamemode "random" must give more than one game mode over forty runs.
        assertTrue(seen("{type: 'set_gamemode', gamemode: 'random'}", player::getGameMode).size() > 1);
    }

    @Test
    void messageActionsReachThePlayer() {
        // Uses run rather than act so the extra arguments "hello" and "world" reach the actions;
        // player_chat sends them joined by a space.
        run("{name: 'Talk', enabled: true, actions: [{type: 'send_message', message: 'Hello'}, "
                + "{type: 'send_title', title: 'Top', subtitle: 'Bottom', fade_in: 10, stay: 70, fade_out: 20}, "
                + "{type: 'kick_player', message: 'Bye'}, {type: 'player_chat'}, {type: 'indicate_damage', yaw: 90}, "
                + "{type: 'show_screen', name: 'demo'}]}", "", "hello", "world");
        // Each action leaves one recorded line, in list order, kick included; the yaw of 90 is
        // recorded as 90.0.
        assertEquals(List.of("message Hello", "title Top / Bottom 10 70 20", "kick Bye", "chat hello world",
                "hurt animation 90.0", "demo screen"), player.getLines());
    }

    @Test
    void openInventoryOpensThatTypeOrARandomOne() {
        // A lower-case type name opens that inventory type.
        act("{type: 'open_inventory', inventory_type: 'hopper'}");
        assertEquals(InventoryType.HOPPER, player.getOpenInventory().getTopInventory().getType());
        // "random" must open more than one inventory type over forty runs.
        assertTrue(seen("{type: 'open_inventory', inventory_type: 'random'}",
                () -> player.getOpenInventory().getTopInventory().getType()).size() > 1);
        // An unknown inventory type makes the run throw.
        assertThrows(IllegalArgumentException.class, () -> act("{type: 'open_inventory', inventory_type: 'pocket'}"));
    }
}
