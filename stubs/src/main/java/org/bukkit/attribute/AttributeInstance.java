/* Stand-in for the Spigot 1.21.4 server's org.bukkit.attribute.AttributeInstance: an attribute's base value on an entity. */
package org.bukkit.attribute;

public interface AttributeInstance {

    double getBaseValue();

    void setBaseValue(double value);
}
