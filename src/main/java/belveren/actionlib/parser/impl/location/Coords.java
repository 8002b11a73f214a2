/*
 * Immutable x, y, z triple, used as a position or an offset.
 */
package belveren.actionlib.parser.impl.location;

public record Coords(double x, double y, double z) {}
