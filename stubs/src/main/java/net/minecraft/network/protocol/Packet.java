/* Stand-in for the Spigot 1.21.4 server's net.minecraft.network.protocol.Packet: a packet. */
package net.minecraft.network.protocol;

public interface Packet {
}
