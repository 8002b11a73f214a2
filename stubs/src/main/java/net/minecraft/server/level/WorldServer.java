/* Stand-in for the Spigot 1.21.4 server's net.minecraft.server.level.WorldServer: a world's handle, which broadcasts entity events. */
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

import org.bukkit.craftbukkit.v1_21_R3.CraftWorld;

public class WorldServer {

    private final CraftWorld world;

    public WorldServer(CraftWorld world) {
        this.world = world;
    }

    /**
     * Broadcasts an entity event, recorded on the world.
     */
    public void a(Entity entity, byte event) {
        world.getLines().add("entity event " + event + " for " + entity);
    }
}
