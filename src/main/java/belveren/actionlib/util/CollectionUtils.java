package belveren.actionlib.util;

import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Random;
import java.util.Set;

import org.bukkit.GameMode;

/**
 * Provides some methods for arrays/collections
 */
public final class CollectionUtils {

    private static final Random random = new Random();

    private CollectionUtils() {
    }

    /**
     * Gets a random GameMode
     *
     * @return Random GameMode
     */
    public static GameMode getRandomGameMode() {
        GameMode[] gameModes = GameMode.values();
        // nextInt excludes its bound, so every GameMode constant can be picked.
        return gameModes[random.nextInt(gameModes.length)];
    }

    /**
     * Gets a random value from a collection
     *
     * @param <E> Any type
     * @param collection The collection to get values from, must have an order
     * to guarantee results
     * @return The random value
     */
    public static <E> E getRandomCollectionElement(Collection<E> collection) {
        // The index runs from 0 to size - 1; for example, size 5 with 0.73 gives index 3. An empty
        // collection gives index 0, and Iterables.get throws.
        int index = (int) (collection.size() * Math.random());
        return Iterables.get(collection, index);
    }

    /**
     * Gets a random value from a set
     *
     * @param <E> Any type
     * @param set The set to get values from, must have an order to guarantee
     * results
     * @return The random value
     */
    public static <E> E getRandomSetElement(Set<E> set) {
        // This works the same as getRandomCollectionElement. Which element an index maps to
        // follows the set's iteration order.
        int index = (int) (set.size() * Math.random());
        return Iterables.get(set, index);
    }
}
