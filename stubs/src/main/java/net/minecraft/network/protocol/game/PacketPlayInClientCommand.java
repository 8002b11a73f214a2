/* Stand-in for the Spigot 1.21.4 server's net.minecraft.network.protocol.game.PacketPlayInClientCommand: a client command; a is the respawn. */
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record PacketPlayInClientCommand(EnumClientCommand command) implements Packet {

    /**
     * Only a is declared here; the server's enum has a second command too.
     */
    public enum EnumClientCommand {
        a
    }
}
