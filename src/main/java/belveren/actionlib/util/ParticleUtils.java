package belveren.actionlib.util;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;

public final class ParticleUtils {

    private ParticleUtils() {
    }

    /**
     * Displays particles around a target entity
     *
     * @param entity Target entity
     * @param particleType Particle display type
     * @param amount Amount of particles to display
     */
    public static void addParticlesAroundSelf(Entity entity, Particle particleType, int amount) {
        // A new Random is created on each call. An amount of 0 or less spawns nothing.
        Random random = new Random();
        for (int i = 0; i < amount; i++) {
            // These offsets are Gaussian with a standard deviation of 0.01.
            double xOffset = random.nextGaussian() * 0.01D;
            double yOffset = random.nextGaussian() * 0.01D;
            double zOffset = random.nextGaussian() * 0.01D;
            double xLocation = getRandomX(entity, 1.0D, random);
            double yLocation = getRandomY(entity, random);
            double zLocation = getRandomZ(entity, 1.0D, random);
            Location particleLocation = new Location(entity.getWorld(), xLocation, yLocation, zLocation);
            // A count of 0 makes Bukkit treat the offsets as a direction and 0.01 as speed, so
            // each particle drifts slightly rather than spreading out.
            entity.getWorld().spawnParticle(particleType, particleLocation, 0, xOffset, yOffset, zOffset, 0.01D);
        }
    }

    /**
     * Gets a random X coordinate for an entity bounding box
     *
     * @param entity The entity to get the position of
     * @param widthMultiplier Positional bounds multiplier (1 is edges, 0 is
     * direct center)
     * @param random Random to generate
     * @return The X coordinate
     */
    private static double getRandomX(Entity entity, double widthMultiplier, Random random) {
        double width = entity.getWidth();
        // The factor runs from -1 to 1, so the result lies within width × multiplier on either
        // side. For example, width 0.6 and multiplier 1 give X - 0.6 up to X + 0.6.
        return entity.getLocation().getX() + (2.0D * random.nextDouble() - 1.0D) * width * widthMultiplier;
    }

    /**
     * Gets a random Y coordinate for an entity bounding box
     *
     * @param entity The entity to get the position of
     * @param random Random to generate
     * @return The Y coordinate
     */
    private static double getRandomY(Entity entity, Random random) {
        double height = entity.getHeight();
        // The range runs from the feet upward. For example, height 1.8 gives Y up to Y + 1.8.
        return entity.getLocation().getY() + random.nextDouble() * height;
    }

    /**
     * Gets a random Z coordinate for an entity bounding box
     *
     * @param entity The entity to get the position of
     * @param widthMultiplier Positional bounds multiplier (1 is edges, 0 is
     * direct center)
     * @param random Random to generate
     * @return The Z coordinate
     */
    private static double getRandomZ(Entity entity, double widthMultiplier, Random random) {
        double width = entity.getWidth();
        // This uses the same range as getRandomX, applied to Z.
        return entity.getLocation().getZ() + (2.0D * random.nextDouble() - 1.0D) * width * widthMultiplier;
    }
}
