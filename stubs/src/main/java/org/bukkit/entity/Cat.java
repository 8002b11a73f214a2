/* Stand-in for the Spigot 1.21.4 server's org.bukkit.entity.Cat: a cat and its type. */
package org.bukkit.entity;

public interface Cat extends Ageable {

    Type getCatType();

    void setCatType(Type value);

    enum Type {
        TABBY, BLACK, RED, SIAMESE, BRITISH_SHORTHAIR, CALICO, PERSIAN, RAGDOLL, WHITE, JELLIE, ALL_BLACK
    }
}
