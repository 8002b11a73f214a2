/*
 * Copies bundled JSON defaults out of the plugin jar and turns each file in the storage folder
 * into an ActionObject held by the manager. loadConfigFiles is the entry point. When the storage
 * folder is missing, it first runs saveDefaults. It then parses every file and hands each JSON
 * object to loadConfigFile, which builds the ActionObject and adds it under this registry's
 * plugin. Each failure is printed to standard output and does not stop the loop.
 */
package belveren.actionlib.registry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import belveren.actionlib.registry.action.ActionObject;
import belveren.actionlib.registry.action.ActionObjectManager;
import belveren.actionlib.util.Utils;

import org.bukkit.plugin.java.JavaPlugin;

public class ActionObjectRegistry {

    private JavaPlugin plugin;
    private ActionObjectManager manager;
    private File storageDirectory;
    private String jarDirectory;

    public ActionObjectRegistry(JavaPlugin plugin, ActionObjectManager manager, File storageDirectory, String jarDirectory) {
        this.plugin = plugin;
        this.manager = manager;
        this.storageDirectory = storageDirectory;
        this.jarDirectory = jarDirectory;
    }

    private void saveDefaults() {
        // Only entries ending in .json are copied, and a file already in the storage folder is
        // kept, both through the existence check and the false replace flag.
        Utils.walkResources(plugin.getClass(), "/" + jarDirectory, 1, path -> {
            String fileName = path.getFileName().toString();
            if (!fileName.endsWith(".json")) {
                return;
            }

            File file = new File(storageDirectory, fileName);

            if (!file.exists()) {
                plugin.saveResource(jarDirectory + "/" + fileName, false);
            }
        });
    }

    public void loadConfigFiles() {
        // Defaults are extracted only when the folder is absent, so a single default file deleted
        // later is not restored while the folder still exists.
        if (!storageDirectory.exists()) {
            saveDefaults();
        }

        // Every file in the folder is parsed as JSON regardless of extension; a file that is not a
        // JSON object is reported and skipped.
        for (File file : storageDirectory.listFiles()) {
            try (FileReader reader = new FileReader(file)) {
                System.out.println("Loading config file: " + file);
                loadConfigFile(JsonParser.parseReader(reader).getAsJsonObject());
            } catch (IOException | JsonParseException | IllegalStateException e) {
                System.out.println("Unable to load config file: " + file);
            }
        }
    }

    private void loadConfigFile(JsonObject baseObject) {
        try {
            // An IllegalArgumentException from building the object drops that one file with a
            // message, and loading continues with the next file.
            ActionObject actionObject = new ActionObject(plugin, baseObject);
            // The manager keys the object by its searchable name under this registry's plugin.
            manager.addActionObject(plugin, actionObject);
            System.out.println("Loaded ActionObject '" + actionObject.getFriendlyName() + "'");
        } catch (IllegalArgumentException e) {
            System.out.println("Unable to load ActionObject: " + e.getMessage());
        }
    }
}
