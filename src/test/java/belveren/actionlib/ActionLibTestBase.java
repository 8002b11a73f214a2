package belveren.actionlib;

import com.google.gson.JsonParser;

import java.io.File;
import java.util.List;

import belveren.actionlib.registry.action.ActionObject;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_21_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.BeforeEach;

/**
 * Enables ActionLib once as the server does, and gives each test a fresh world and player.
 */
public abstract class ActionLibTestBase {

    /**
     * Created once and shared by every test, so a type one test registers stays for the next
     * unless that test unregisters it.
     */
    protected static final ActionLib actionLib = enable();

    protected CraftWorld world;
    protected CraftPlayer player;

    private static ActionLib enable() {
        ActionLib plugin = new ActionLib();
        Bukkit.getPluginManager().enablePlugin(plugin, "ActionLib", new File("target/test-server/ActionLib"));
        return plugin;
    }

    @BeforeEach
    void createWorldAndPlayer() {
        // Each test gets its own world and player, so lines and entities from earlier tests don't
        // carry over.
        Bukkit.reset();
        world = (CraftWorld) Bukkit.addWorld("world");
        player = (CraftPlayer) Bukkit.addPlayer("Steve", world);
    }

    /**
     * Builds an action object from JSON (read leniently, so single quotes do) and runs it on the player.
     */
    protected ActionObject run(String json, String type, String... args) {
        ActionObject actionObject = new ActionObject(actionLib, JsonParser.parseString(json).getAsJsonObject());
        actionObject.executeActions(player, args, type);
        return actionObject;
    }

    /**
     * Runs the given actions as the general list of an action object.
     */
    protected void act(String... actions) {
        // An empty type matches no typed list, so only the general actions run.
        run("{name: 'Test', enabled: true, actions: [" + String.join(",", actions) + "]}", "");
    }

    protected List<Item> droppedItems() {
        // Keeps only dropped item entities, leaving out the player and mobs.
        return world.getEntities().stream().filter(Item.class::isInstance).map(Item.class::cast).toList();
    }
}
