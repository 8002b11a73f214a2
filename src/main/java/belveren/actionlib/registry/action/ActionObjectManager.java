/*
 * Indexes loaded ActionObjects per owning plugin by searchable name. A second index keeps only the
 * enabled objects, so lookups and random picks can be limited to them. The collection getters
 * flatten the per-plugin maps into fresh read-only lists, and clear drops everything one plugin
 * added.
 */
package belveren.actionlib.registry.action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belveren.actionlib.util.CollectionUtils;

import org.bukkit.plugin.java.JavaPlugin;

public class ActionObjectManager {

    private final Map<JavaPlugin, Map<String, ActionObject>> allObjectsByPlugin = new HashMap<>();
    private final Map<JavaPlugin, Map<String, ActionObject>> enabledObjectsByPlugin = new HashMap<>();

    public void addActionObject(JavaPlugin plugin, ActionObject object) {
        // Add to all action objects map
        allObjectsByPlugin.computeIfAbsent(plugin, k -> new HashMap<>()).putIfAbsent(object.getSearchableName(), object);

        // Add to enabled action objects map if enabled
        if (object.isEnabled()) {
            enabledObjectsByPlugin.computeIfAbsent(plugin, k -> new HashMap<>()).putIfAbsent(object.getSearchableName(), object);
        }
    }

    public Collection<ActionObject> getAllActionObjects() {
        List<ActionObject> allActionObjects = new ArrayList<>();
        allObjectsByPlugin.values().forEach(map -> allActionObjects.addAll(map.values()));
        return Collections.unmodifiableCollection(allActionObjects);
    }

    public Collection<ActionObject> getAllEnabledActionObjects() {
        List<ActionObject> enabledActionObjects = new ArrayList<>();
        enabledObjectsByPlugin.values().forEach(map -> enabledActionObjects.addAll(map.values()));
        return Collections.unmodifiableCollection(enabledActionObjects);
    }

    public ActionObject getActionObjectByName(String name) {
        // Names are unique only per plugin, so when several plugins share a name the match depends
        // on HashMap iteration order.
        for (Map<String, ActionObject> map : allObjectsByPlugin.values()) {
            if (map.containsKey(name)) {
                return map.get(name);
            }
        }
        return null;
    }

    public ActionObject getEnabledActionObjectByName(String name) {
        for (Map<String, ActionObject> map : enabledObjectsByPlugin.values()) {
            if (map.containsKey(name)) {
                return map.get(name);
            }
        }
        return null;
    }

    public ActionObject getRandomActionObject() {
        // Picks from a fresh snapshot built by getAllActionObjects.
        return CollectionUtils.getRandomCollectionElement(getAllActionObjects());
    }

    public ActionObject getRandomEnabledActionObject() {
        return CollectionUtils.getRandomCollectionElement(getAllEnabledActionObjects());
    }

    /**
     * Must run before a plugin's files are reloaded, because putIfAbsent would otherwise keep the
     * stale objects.
     */
    public void clear(JavaPlugin plugin) {
        allObjectsByPlugin.remove(plugin);
        enabledObjectsByPlugin.remove(plugin);
    }
}
