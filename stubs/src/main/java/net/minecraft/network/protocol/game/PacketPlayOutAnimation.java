/* Stand-in for the Spigot 1.21.4 server's net.minecraft.network.protocol.game.PacketPlayOutAnimation: an entity's animation by id. */
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record PacketPlayOutAnimation(Entity entity, int action) implements Packet {
}
