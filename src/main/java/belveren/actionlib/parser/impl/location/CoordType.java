package belveren.actionlib.parser.impl.location;

public enum CoordType {
    /**
     * Coordinates are used as given, with no reference point.
     */
    EXACT, // Coordinates are exact
    ADD_TARGET_RELATIVE, // Coordinates are added from a target player
    SUBTRACT_TARGET_RELATIVE, // Coordinates are subtracted from a target player
    HIGHEST_BLOCK; // Coordinates are resolved using the highest block
}
