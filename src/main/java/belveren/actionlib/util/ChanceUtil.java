package belveren.actionlib.util;

import java.util.Random;

/**
 * Helper class for rolling chance
 */
public final class ChanceUtil {

    private static Random random = new Random();

    private ChanceUtil() {
    }

    /**
     * Rolls if the chance is successful
     */
    public static boolean rollChance(double percentage) {
        // Values outside 0 to 100 throw instead of being clamped.
        if (percentage < 0 || percentage > 100) {
            throw new IllegalArgumentException("Percentage must be between 0 and 100");
        }

        double value = random.nextDouble(); // Generate a random value between 0.0 and 1.0

        // Calculate the successful outcome based on the percentage
        return value < percentage / 100.0;
    }
}
