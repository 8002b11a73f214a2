package belveren.actionlib.util;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Provides some helper/miscellaneous functions
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Attempts to teleport to a nearby location
     *
     * @param retries The amount of retries before failing
     * @param player The player to randomly teleport
     * @param showTeleportParticles If teleport particles should display
     * @return If the teleport succeeded
     */
    public static boolean randomTeleport(int retries, Player player, boolean showTeleportParticles) {
        // If retries is 0 or less, no attempt is made and false is returned.
        Random random = new Random();
        World world = player.getLocation().getWorld();
        CraftPlayer craftPlayer = (CraftPlayer) player;

        for (int i = 0; i < retries; i++) {
            // The player's position is read again on each attempt. X and Z stay within 8 blocks
            // either way.
            double x = player.getLocation().getX() + (random.nextDouble() - 0.5) * 16.0;
            // Y moves from -8 to +7 and is clamped to the range from minHeight to maxHeight - 1.
            // For example, a player at 70 gives a Y from 62 to 77.
            double y = Math.max(
                    world.getMinHeight(),
                    Math.min(player.getLocation().getY() + (random.nextInt(16) - 8), world.getMaxHeight() - 1));
            double z = player.getLocation().getZ() + (random.nextDouble() - 0.5) * 16.0;

            boolean succeeded = craftPlayer.getHandle().b(x, y, z, showTeleportParticles);

            // The first attempt that b reports as succeeded ends the loop.
            if (succeeded) {
                return true;
            }
        }

        return false;
    }

    /**
     * Launches an entity from the point they are facing
     *
     * @param entity The entity to launch
     */
    public static void launchEntity(Entity entity) {
        Location location = entity.getLocation();
        // Pitch -90 points straight up, so the direction is (0, 1, 0) and the velocity becomes (0,
        // 50, 0). The teleport applies that pitch to the entity.
        location.setPitch(-90);
        entity.teleport(location);
        Vector direction = location.getDirection();
        entity.setVelocity(direction.multiply(50));
    }

    /**
     * Gets a location spawned in a ring from the center
     *
     * @param origin Center point
     * @param radius Ring radius
     * @return Location in the ring
     */
    public static Location getLocationInCircle(Location origin, Integer radius) {
        double angle = Math.random() * 360;

        // Y is unchanged. Location.add moves origin in place and returns it, so the caller's
        // origin is changed.
        return origin.add(
                Math.cos(angle) * radius,
                0,
                Math.sin(angle) * radius);
    }

    /**
     * Gets an enum value from the text
     *
     * @param <T> Enum class type
     * @param enumClass Enum class
     * @param value Value of the enum
     * @return The enum value
     * @throws IllegalArgumentException If the enum is not a valid type
     */
    public static <T extends Enum<T>> T getEnumValue(Class<T> enumClass, String value) throws IllegalArgumentException {
        // The value is uppercased so config may use any case. The assert runs first so an unknown
        // value gets the descriptive message.
        value = value.toUpperCase();
        assertEnumType(enumClass, value);
        return Enum.valueOf(enumClass, value);
    }

    /**
     * Asserts that a field exists in a JSON tree.
     *
     * @param dataObject The JSON tree to check for the field.
     * @param field The name of the field to assert.
     * @throws IllegalArgumentException if the field is missing.
     */
    public static void assertField(JsonObject dataObject, String field) {
        if (!dataObject.has(field)) {
            throw new IllegalArgumentException("Missing '" + field + "' field");
        }
    }

    /**
     * Asserts that a value is a valid enum type.
     *
     * @param <T> The enum class type.
     * @param enumClass The enum class.
     * @param value The value to assert.
     * @throws IllegalArgumentException if the value is not a valid enum type.
     */
    public static <T extends Enum<T>> void assertEnumType(Class<T> enumClass, String value) throws IllegalArgumentException {
        try {
            // This translates valueOf's IllegalArgumentException into one that names the value and
            // the enum.
            Enum.valueOf(enumClass, value.toUpperCase());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid enum value '" + value + "' for enum type " + enumClass.getSimpleName());
        }
    }

    /**
     * Walks the resource directory to a certain depth, works from both Jar and
     * file system access
     *
     * @param clazz The class to pull resources from - generally should be your
     * main plugin class.
     * @param path The path to search
     * @param depth How many directories deep to iterate
     * @param consumer Function to call for each path
     */
    public static void walkResources(Class<?> clazz, String path, int depth, Consumer<Path> consumer) {
        try {
            URI uri = clazz.getResource(path).toURI();
            // For a jar, a zip file system is opened and then closed by try-with-resources. Paths
            // from it are usable only inside the consumer call.
            try (FileSystem fileSystem = (uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Collections.emptyMap()) : null)) {
                Path basePath = (fileSystem != null ? fileSystem.getPath(path) : Paths.get(uri));
                List<Path> pathsToProcess = new ArrayList<>();
                pathsToProcess.add(basePath);

                // This is breadth-first: the list grows while the index walks it. The base path is
                // always passed to the consumer first, and depth 0 visits only the base path.
                for (int i = 0; i < pathsToProcess.size(); i++) {
                    Path currentPath = pathsToProcess.get(i);
                    consumer.accept(currentPath);

                    if (Files.isDirectory(currentPath) && depth > 0) {
                        try (DirectoryStream<Path> stream = Files.newDirectoryStream(currentPath)) {
                            for (Path subPath : stream) {
                                // Only entries at most depth levels below the base are queued. For
                                // example, depth 1 keeps base/a but not base/a/b.
                                if (basePath.relativize(subPath).getNameCount() <= depth) {
                                    pathsToProcess.add(subPath);
                                }
                            }
                        } catch (IOException ex) {
                            // A directory that fails to list is logged and skipped, and the walk
                            // goes on.
                            Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            }
        } catch (URISyntaxException | IOException ex) {
            Logger.getLogger(Utils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
