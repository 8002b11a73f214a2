/*
 * Works below the Bukkit API. Each method casts the Bukkit player (and entity) to its CraftBukkit
 * class from the imported versioned package and takes the internal handle. It then either sends a
 * packet through the handle's f field or passes an event byte to the internal world. A player from
 * another implementation fails the cast with ClassCastException.
 */
package belveren.actionlib.util;

import net.minecraft.network.protocol.game.PacketPlayInClientCommand;
import net.minecraft.network.protocol.game.PacketPlayOutAnimation;
import net.minecraft.network.protocol.game.PacketPlayOutCamera;
import net.minecraft.server.level.EntityPlayer;

import org.bukkit.craftbukkit.v1_21_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class NMSUtils {

    private NMSUtils() {

    }

    public static void forceRespawn(Player player) {
        try {
            EntityPlayer nmsPlayer = ((CraftPlayer) player).getHandle();
            PacketPlayInClientCommand respawnPacket = new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.a);
            nmsPlayer.f.a(respawnPacket);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void sendCameraPacket(Player player, Entity entity) {
        try {
            EntityPlayer nmsPlayer = ((CraftPlayer) player).getHandle();
            net.minecraft.world.entity.Entity nmsEntity = ((CraftEntity) entity).getHandle();
            PacketPlayOutCamera cameraPacket = new PacketPlayOutCamera(nmsEntity);
            nmsPlayer.f.b(cameraPacket);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the two methods above there is no try/catch here, so a cast or send failure
     * propagates to the caller.
     */
    public static void sendClientboundAnimatePacket(Player player, byte id) {
        CraftPlayer craftPlayer = (CraftPlayer) player;
        EntityPlayer serverPlayer = craftPlayer.getHandle();
        serverPlayer.f.b(new PacketPlayOutAnimation(serverPlayer, id));
    }

    /**
     * The world comes from the player's location, so the event goes to the world the player is in
     * now. The byte is raw, for example a PlayerStatus id.
     */
    public static void broadcastEntityEvent(Player player, byte event) {
        CraftPlayer craftPlayer = (CraftPlayer) player;
        CraftWorld craftWorld = (CraftWorld) player.getLocation().getWorld();
        craftWorld.getHandle().a(craftPlayer.getHandle(), event);
    }
}
