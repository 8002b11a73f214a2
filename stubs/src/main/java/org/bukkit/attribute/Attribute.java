/* Stand-in for the Spigot 1.21.4 server's org.bukkit.attribute.Attribute: the attribute that ActionLib sets. */
package org.bukkit.attribute;

public enum Attribute {
    SCALE
}
