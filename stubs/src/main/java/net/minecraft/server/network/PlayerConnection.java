/* Stand-in for the Spigot 1.21.4 server's net.minecraft.server.network.PlayerConnection: a player's connection, which sends packets and handles client commands. */
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.PacketPlayInClientCommand;

import org.bukkit.craftbukkit.v1_21_R3.entity.CraftPlayer;

public class PlayerConnection {

    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /**
     * Handles a client command: a respawn brings a dead player back.
     */
    public void a(PacketPlayInClientCommand packet) {
        if (packet.command() == PacketPlayInClientCommand.EnumClientCommand.a) {
            player.respawn();
        }
    }

    /**
     * Sends a packet to the client, recorded on the player.
     */
    public void b(Packet packet) {
        player.getLines().add("packet " + packet);
    }
}
