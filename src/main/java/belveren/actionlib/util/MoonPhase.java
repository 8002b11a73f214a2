package belveren.actionlib.util;

/**
 * Provides the moon phase of a world time
 */
public final class MoonPhase {

    /**
     * Brightness by phase, from the full moon (0) down to the new moon (4) and back up.
     */
    private static final float[] BRIGHTNESS = {1.0f, 0.75f, 0.5f, 0.25f, 0.0f, 0.25f, 0.5f, 0.75f};

    private MoonPhase() {
    }

    /**
     * Gets the moon phase of a world time
     *
     * @param fullTime The world's full time in ticks
     * @return The phase from 0 to 7, one a day of 24000 ticks, and 0 again after 7
     */
    public static int getMoonPhase(long fullTime) {
        // Counts whole days, then wraps at eight. For example, 4 * 24000 + 100 ticks is phase 4,
        // and 8 * 24000 + 23999 wraps to 0.
        return (int) (fullTime / 24000L % 8L);
    }

    /**
     * Gets the moon brightness of a world time
     *
     * @param fullTime The world's full time in ticks
     * @return The brightness of that time's phase, from 0.0 to 1.0
     */
    public static float getMoonBrightness(long fullTime) {
        // Phase 4 gives 0.0 and phase 6 gives 0.5.
        return BRIGHTNESS[getMoonPhase(fullTime)];
    }
}
