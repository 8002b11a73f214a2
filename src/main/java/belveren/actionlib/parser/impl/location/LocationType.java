package belveren.actionlib.parser.impl.location;

public enum LocationType {
    TARGET_WORLD, // The world is found from the target's world
    /**
     * The world is named by the JSON's "world" key.
     */
    CONFIGURED_WORLD, // The world is found by the JSON
    TARGET_WORLD_SPAWN, // The world spawn, world is found from the target's world
    CONFIGURED_WORLD_SPAWN, // The world spawn, world found by the JSON
    TARGET_RESPAWN, // Target's respawn location is used
    TARGET_LOCATION, // Target's raw location is used
    RANDOM_LOCATION, // A random location is used
    TARGET_RELATIVE // The location is relative to the targets location
}
