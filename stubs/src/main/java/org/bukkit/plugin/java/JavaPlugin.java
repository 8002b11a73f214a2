/* Stand-in for the Spigot 1.21.4 server's org.bukkit.plugin.java.JavaPlugin: a plugin's data folder and jar resources. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;

    /**
     * Stand-in: the server gives the plugin its data folder before enabling it.
     */
    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @Override
    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Copies a resource of the plugin's jar (or classes) to the same path in its data folder.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            if (in == null) {
                throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            }
            // An existing file is kept silently here; Spigot logs a warning instead.
            if (replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
