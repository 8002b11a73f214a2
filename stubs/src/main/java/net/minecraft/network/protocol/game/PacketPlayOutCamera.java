/* Stand-in for the Spigot 1.21.4 server's net.minecraft.network.protocol.game.PacketPlayOutCamera: the entity whose view the client shows. */
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record PacketPlayOutCamera(Entity entity) implements Packet {
}
