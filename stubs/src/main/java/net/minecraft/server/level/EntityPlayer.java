/* Stand-in for the Spigot 1.21.4 server's net.minecraft.server.level.EntityPlayer: a player's handle, its connection and its teleports. */
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.Entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_21_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;

public class EntityPlayer extends Entity {

    /**
     * The player's connection.
     */
    public final PlayerConnection f;

    public EntityPlayer(CraftPlayer player) {
        super(player);
        f = new PlayerConnection(player);
    }

    /**
     * Random teleport to a spot: the player lands on the first solid block below it, or fails when the
     * spot is inside a block. With particles, the world broadcasts the portal particle event (46).
     */
    public boolean b(double x, double y, double z, boolean particles) {
        CraftPlayer player = (CraftPlayer) getBukkitEntity();
        Location spot = new Location(player.getWorld(), x, y, z);
        if (spot.getBlock().getType() != Material.AIR) {
            return false;
        }
        // With only air down to the bottom this still teleports and succeeds; the server's random
        // teleport fails instead.
        while (spot.getBlockY() > player.getWorld().getMinHeight()
                && spot.clone().subtract(0, 1, 0).getBlock().getType() == Material.AIR) {
            spot.subtract(0, 1, 0);
        }
        player.teleport(spot);
        if (particles) {
            ((CraftWorld) player.getWorld()).getHandle().a(this, (byte) 46);
        }
        return true;
    }

    /**
     * Moves the player by a relative offset.
     */
    public void d(double x, double y, double z) {
        getBukkitEntity().teleport(getBukkitEntity().getLocation().add(x, y, z));
    }
}
