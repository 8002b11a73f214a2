/*
 * Maps registration names to factories that build instances of T by reflection. It also records
 * which scanned package contributed which names, so a package's types can be dropped together.
 * registerFromPackage scans a package through the plugin's class loader for @Metadata classes,
 * keeps the subclasses of getTypeClass() that pass the version gate, and stores a factory for
 * each. create later looks up a name and runs its factory. Names are shared across all packages in
 * one registry.
 */
package belveren.actionlib.registry;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.bukkit.plugin.java.JavaPlugin;
import org.reflections.Reflections;
import org.reflections.scanners.Scanners;
import org.reflections.util.ClasspathHelper;
import org.reflections.util.ConfigurationBuilder;

public abstract class Registry<T> {
    private final Map<String, Function<JavaPlugin, T>> registry = new HashMap<>();
    private final Map<String, Set<String>> packageToTypeMap = new HashMap<>();

    // Abstract method to be implemented by subclasses to specify the generic type
    protected abstract Class<T> getTypeClass();

    public void registerFromPackage(String packageName, JavaPlugin plugin) {
        // Get the URLClassLoader used by the JavaPlugin
        ClassLoader classLoader = plugin.getClass().getClassLoader();
        // The cast requires the plugin's class loader to be a URLClassLoader; the child loader
        // built on its URLs gives Reflections both the jar locations and a parent that can resolve
        // the classes.
        URL[] urls = ((URLClassLoader) classLoader).getURLs();
        URLClassLoader urlClassLoader = new URLClassLoader(urls, classLoader);

        // Set up Reflections to scan the provided ClassLoader for classes annotated with Metadata
        Reflections reflections = new Reflections(
                new ConfigurationBuilder()
                        .setUrls(ClasspathHelper.forPackage(packageName, urlClassLoader))
                        .setScanners(Scanners.TypesAnnotated)
                        .addClassLoaders(urlClassLoader));

        // Find all classes annotated with the Metadata annotation within the specified package
        Set<Class<?>> annotatedClasses = reflections.getTypesAnnotatedWith(Metadata.class);

        // Register each class found, using the name from the Metadata annotation
        for (Class<?> cls : annotatedClasses) {
            // ActionRegistry and RequirementRegistry scan for the same annotation, so this check
            // keeps each registry to its own kind.
            if (getTypeClass().isAssignableFrom(cls)) {
                Metadata metadata = cls.getAnnotation(Metadata.class);
                String name = metadata.name();
                MinecraftVersion minimumVersion = metadata.minimumVersion();
                boolean minimumVersionRequired = metadata.requiresMinimumVersion();

                // Check if the current server version is supported by the type
                if (minimumVersionRequired && !minimumVersion.isAtLeastServerVersion()) {
                    MinecraftVersion serverVersion = MinecraftVersion.SERVER_VERSION;
                    String serverVersionString = serverVersion != null ? serverVersion.getVersionString() : "an unknown version";
                    System.out.println("Type '" + name + "' is running on " + serverVersionString
                            + " it requires " + minimumVersion.getVersionString() + " to run");
                    continue;
                }

                System.out.println("Registrying '" + packageName + " (" + name + ")'");
                // Each instance is built with the scanning plugin captured here rather than the
                // factory's argument. The class needs a public constructor taking a JavaPlugin;
                // otherwise every create call throws a RuntimeException.
                registerType(packageName, name, jp -> {
                    try {
                        return getTypeClass().cast(cls.getConstructor(JavaPlugin.class).newInstance(plugin));
                    } catch (Exception e) {
                        throw new RuntimeException("Failed to create type: " + cls.getName(), e);
                    }
                });
            }
        }
    }

    private void registerType(String packageName, String name, Function<JavaPlugin, T> function) {
        // A repeated name overwrites the previous factory.
        registry.put(name, function);
        packageToTypeMap.computeIfAbsent(packageName, k -> new HashSet<>()).add(name);
    }

    public void unregisterFromPackage(String packageName) {
        // Removes only the names recorded under this exact package string; an unknown package
        // changes nothing.
        Set<String> types = packageToTypeMap.remove(packageName);
        if (types != null) {
            for (String type : types) {
                registry.remove(type);
            }
        }
    }

    public T create(String name, JavaPlugin plugin) {
        // Returns null for an unregistered name; each call builds a new instance.
        Function<JavaPlugin, T> function = registry.get(name);
        return function != null ? function.apply(plugin) : null;
    }
}
