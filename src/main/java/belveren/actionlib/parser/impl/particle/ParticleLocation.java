package belveren.actionlib.parser.impl.particle;

public enum ParticleLocation {
    /**
     * Spawns particles around the action object.
     */
    AROUND_SELF, // Spawns particle around the action object
    OFFSET // Spawns particle at a location relative to the action object
}
