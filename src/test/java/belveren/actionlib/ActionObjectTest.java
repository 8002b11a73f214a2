/*
 * Tests action objects from end to end: loading them from a plugin's folder, running their general
 * and typed lists, skipping unknown types, running nested actions, and the manager's per-plugin
 * bookkeeping. Each test runs against the shared plugin and the fresh player from the base class.
 * ClientPlugin from the client package supplies a second plugin and its own action and requirement
 * types.
 */
package belveren.actionlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import belveren.actionlib.client.ClientPlugin;
import belveren.actionlib.registry.ActionObjectRegistry;
import belveren.actionlib.registry.action.AbstractAction;
import belveren.actionlib.registry.action.ActionObject;
import belveren.actionlib.registry.action.ActionObjectManager;
import belveren.actionlib.registry.requirement.Requirement;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ActionObjectTest extends ActionLibTestBase {

    /**
     * Template for one send_message action; the player records a message m as the line "message
     * m", which is what the assertions compare.
     */
    private static final String MESSAGE = "{type: 'send_message', message: '%s'}";

    /**
     * Builds an object with only a name and an enabled flag and no actions, enough for the manager
     * checks.
     */
    private ActionObject object(String name, boolean enabled) {
        return new ActionObject(actionLib, JsonParser.parseString("{name: '" + name + "', enabled: " + enabled + "}").getAsJsonObject());
    }

    /**
     * Searchable names drop the spaces, so "Welcome Pack" is listed as "WelcomePack".
     */
    private static List<String> names(ActionObjectManager manager) {
        return manager.getAllActionObjects().stream().map(ActionObject::getSearchableName).toList();
    }

    /**
     * First load copies the bundled files and skips a bad one; a second load on the same folder
     * reads what is there without copying again.
     */
    @Test
    void loadConfigFilesCopiesTheDefaultsOnceAndLoadsEachGoodFile(@TempDir File dataFolder) throws IOException {
        ClientPlugin client = new ClientPlugin();
        // The temporary folder is fresh for each run, so the first load always starts from an
        // empty data folder.
        Bukkit.getPluginManager().enablePlugin(client, "Client", dataFolder);
        File storage = new File(dataFolder, "defaults");
        ActionObjectManager manager = new ActionObjectManager();
        new ActionObjectRegistry(client, manager, storage, "defaults").loadConfigFiles();
        // Both bundled files are copied, but only WelcomePack loads, so broken.json is expected to
        // be skipped without stopping the rest.
        assertEquals(Set.of("welcome.json", "broken.json"), Set.of(storage.list()));
        assertEquals(List.of("WelcomePack"), names(manager));

        // Changes the folder so the second load shows what it reads: a default removed, a non-JSON
        // file and a new JSON file.
        new File(storage, "welcome.json").delete();
        Files.writeString(new File(storage, "notes.txt").toPath(), "not json");
        Files.writeString(new File(storage, "bye.json").toPath(), "{name: 'Bye', enabled: true}");
        ActionObjectManager again = new ActionObjectManager();
        new ActionObjectRegistry(client, again, storage, "defaults").loadConfigFiles();
        // welcome.json is not written back, so the defaults are not copied again on this second
        // load.
        assertEquals(Set.of("broken.json", "notes.txt", "bye.json"), Set.of(storage.list()));
        // Only Bye loads; notes.txt and broken.json add nothing.
        assertEquals(List.of("Bye"), names(again));
    }

    @Test
    void generalActionsRunOnEveryCallAndATypedListOnlyForItsType() {
        // The general list holds messages a and b; join_actions and quit_actions hold one message
        // each.
        String json = "{name: 'Typed', enabled: true, actions: [" + MESSAGE.formatted("a") + "," + MESSAGE.formatted("b")
                + "], join_actions: [" + MESSAGE.formatted("join") + "], quit_actions: [" + MESSAGE.formatted("quit") + "]}";
        run(json, "join");
        // For type "join" the general list runs first, then join_actions; quit_actions does not
        // run.
        assertEquals(List.of("message a", "message b", "message join"), player.getLines());
        // Clears the recorded lines so the next assertion sees only the later runs.
        player.getLines().clear();
        // A blank type and an unmatched type each run only the general list, giving a, b twice.
        run(json, " ");
        run(json, "other");
        assertEquals(List.of("message a", "message b", "message a", "message b"), player.getLines());
    }

    @Test
    void unknownTypesAreSkippedAndNestedActionsRunWithoutTheirRequirements() {
        // The first entry names no registered action and the second has a requirement of no
        // registered type.
        ActionObject actionObject = run("{name: 'Nested', enabled: true, actions: [{type: 'no_such_action'}, "
                + "{type: 'send_message', message: 'parent', requirements: [{type: 'no_such_requirement'}]}]}", "");
        // no_such_action is skipped and the parent still runs, so an unknown requirement type does
        // not block its action.
        assertEquals(List.of("message parent"), player.getLines());

        // Builds a nested send_message by hand, guarded by a chance of 0 percent, which on its own
        // never passes.
        AbstractAction nested = actionLib.getActionRegistry().create("send_message", actionLib);
        nested.loadFromJson(JsonParser.parseString(MESSAGE.formatted("nested")).getAsJsonObject());
        Requirement never = actionLib.getRequirementRegistry().create("chance", actionLib);
        never.loadFromJson(JsonParser.parseString("{percentage: 0}").getAsJsonObject());
        nested.addRequirement(never);
        // Attaches the nested action to the first general action of the object already loaded.
        actionObject.getGeneralActions().get(0).addNestedAction(nested);
        actionObject.executeActions(player, new String[0], "");
        // The parent runs again and the nested message follows although its 0 percent chance would
        // fail, so nested actions run without their own requirements being checked.
        assertEquals(List.of("message parent", "message parent", "message nested"), player.getLines());
    }

    @Test
    void managerKeepsObjectsPerPluginUnderTheirNameWithoutSpaces() {
        ActionObjectManager manager = new ActionObjectManager();
        ClientPlugin client = new ClientPlugin();
        ActionObject welcome = object("Welcome Pack", true);
        ActionObject hidden = object("Hidden", false);
        ActionObject foreign = object("Foreign", true);
        // Two objects go under ActionLib and one under the client, so clearing the client later
        // removes only Foreign.
        manager.addActionObject(actionLib, welcome);
        manager.addActionObject(actionLib, hidden);
        manager.addActionObject(client, foreign);

        // Lookups use the name with its spaces removed; the enabled lookup gives null for a
        // disabled object while the plain lookup still finds it.
        assertSame(welcome, manager.getEnabledActionObjectByName("WelcomePack"));
        assertSame(hidden, manager.getActionObjectByName("Hidden"));
        assertNull(manager.getEnabledActionObjectByName("Hidden"));
        assertEquals(Set.of(welcome, hidden, foreign), Set.copyOf(manager.getAllActionObjects()));
        assertEquals(Set.of(welcome, foreign), Set.copyOf(manager.getAllEnabledActionObjects()));
        // Twenty draws from each random picker; each draw must come from the matching set, so the
        // disabled Hidden never comes from getRandomEnabledActionObject.
        for (int i = 0; i < 20; i++) {
            assertTrue(Set.of(welcome, foreign).contains(manager.getRandomEnabledActionObject()));
            assertTrue(manager.getAllActionObjects().contains(manager.getRandomActionObject()));
        }

        // Clearing by plugin removes that plugin's objects and leaves ActionLib's in place.
        manager.clear(client);
        assertNull(manager.getActionObjectByName("Foreign"));
        assertSame(welcome, manager.getActionObjectByName("WelcomePack"));
    }

    @Test
    void aClientRegistersAndUnregistersItsOwnPackageOfTypes() {
        String client = "belveren.actionlib.client";
        // Before registration, create gives null for a name it does not know.
        assertNull(actionLib.getActionRegistry().create("client_action", actionLib));
        // Scans the client package for both action and requirement types, tied to a new
        // ClientPlugin.
        actionLib.getActionRegistry().registerFromPackage(client, new ClientPlugin());
        actionLib.getRequirementRegistry().registerFromPackage(client, new ClientPlugin());
        // client_flying passes only while the player flies, so of the two runs only the first adds
        // the message.
        player.setFlying(true);
        act("{type: 'client_action', requirements: [{type: 'client_flying'}]}");
        player.setFlying(false);
        act("{type: 'client_action', requirements: [{type: 'client_flying'}]}");
        assertEquals(List.of("message client action"), player.getLines());

        // Unregistering by package name removes both kinds again; the plugin is shared by every
        // test class, so this returns its registries to how they started.
        actionLib.getActionRegistry().unregisterFromPackage(client);
        actionLib.getRequirementRegistry().unregisterFromPackage(client);
        assertNull(actionLib.getActionRegistry().create("client_action", actionLib));
        assertNull(actionLib.getRequirementRegistry().create("client_flying", actionLib));
    }
}
