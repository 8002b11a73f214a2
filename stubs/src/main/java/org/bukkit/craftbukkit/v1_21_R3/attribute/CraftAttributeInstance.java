/* Stand-in for the Spigot 1.21.4 server's CraftAttributeInstance: an attribute's base value. */
package org.bukkit.craftbukkit.v1_21_R3.attribute;

import org.bukkit.attribute.AttributeInstance;

public class CraftAttributeInstance implements AttributeInstance {

    private double baseValue;

    public CraftAttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    @Override
    public double getBaseValue() {
        return baseValue;
    }

    @Override
    public void setBaseValue(double value) {
        baseValue = value;
    }
}
