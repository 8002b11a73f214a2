/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Fox: a fox and its type. */
package org.bukkit.entity;

public interface Fox extends Ageable {

    Type getFoxType();

    void setFoxType(Type value);

    enum Type {
        RED, SNOW
    }
}
