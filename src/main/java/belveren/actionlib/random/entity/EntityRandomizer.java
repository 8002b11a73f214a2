/*
 * Single-method callback that receives a mob to change; the manager picks one per entity type.
 */
package belveren.actionlib.random.entity;

import org.bukkit.entity.Mob;

public interface EntityRandomizer {

    void randomize(Mob mob);
}
